// Stand-in for Firebase installations, handed to the session service.
package installations

class InstallationsApi
