// Stand-in for the FIDO2 API client: the client that a register request is made on.
package fido

class FidoClient
