// Stand-in for the transport runtime's work scheduler.
package scheduling

interface WorkScheduler
