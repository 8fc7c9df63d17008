package local

class CollectionResults(documentsRemoved: Int)
