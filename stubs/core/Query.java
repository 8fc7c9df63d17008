// Stand-in for Firestore's query: a collection, collection group or document path with equality filters, and its target.
package core;

import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import model.MutableDocument;
import model.ResourcePath;

/**
 * matches only checks that a document was found, that its direct parent is the path and that it
 * equals each filter; Firestore's Query also applies collection groups, ordering and bounds, which
 * are ignored here.
 */
public class Query {
    public final ResourcePath path;
    public final String collectionGroup;
    public final List<Pair<String, Object>> filters;
    public final Object orderBy;
    public final Object limit;
    public final Object limitType;
    public final Object startAt;
    public final Object endAt;
    public CoreTarget memoizedTarget;

    public Query(ResourcePath path, String collectionGroup, List<Pair<String, Object>> filters, Object orderBy, Object limit,
            Object limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public boolean isDocumentQuery() {
        return collectionGroup == null && !path.isEmpty() && path.segments.size() % 2 == 0 && filters.isEmpty();
    }

    public boolean matches(MutableDocument document) {
        if (!document.isFoundDocument() || !document.key.path.popLast().equals(path)) {
            return false;
        }
        for (Pair<String, Object> filter : filters) {
            if (!Objects.equals(document.data.get(filter.getFirst()), filter.getSecond())) {
                return false;
            }
        }
        return true;
    }

    public Object getOrdering() {
        return orderBy;
    }

    public CoreTarget buildTarget(Object ordering) {
        return new CoreTarget(path, ordering);
    }
}
