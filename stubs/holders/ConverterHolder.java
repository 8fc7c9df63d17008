// Stand-in for the sign-out callback of the Play services API manager: the client to disconnect.
package holders;

public final class ConverterHolder {
    public final Object apiClient;

    public ConverterHolder(Object apiClient) {
        this.apiClient = apiClient;
    }
}
