// Stand-in for the Firebase app of the sessions service: a marker handed to the service.
package base

class App
