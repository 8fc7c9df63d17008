// Stand-in for the consent SDK's form error: a code and a message.
package consent

class ConsentFormError(@JvmField val errorCode: Int, @JvmField val message: String?)
