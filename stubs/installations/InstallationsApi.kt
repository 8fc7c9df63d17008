// Stand-in for Firebase installations: a marker handed to the session service.
package installations

class InstallationsApi
