// Stand-in for Firebase sessions' settings: handed to the session service.
package sessions

class SessionSettings
