// Stand-in for the transport runtime's work scheduler: the type the default scheduler is given.
package scheduling

interface WorkScheduler
