package events

class Event(val payload: Any?)
