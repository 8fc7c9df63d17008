// Stand-in for the Firebase app that the sessions service belongs to.
package base

class App
