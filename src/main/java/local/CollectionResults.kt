package local

class CollectionResults(val documentsRemoved: Int)
