package handlers

class ApiHandler(@JvmField val kind: Int)
