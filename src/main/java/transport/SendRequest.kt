package transport

data class SendRequest(val backendName: String)
