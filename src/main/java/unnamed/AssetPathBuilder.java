package unnamed;

/**
 * Joins an asset folder and a file name into an asset path.
 */
public class AssetPathBuilder {
    private final StringBuilder path;

    private AssetPathBuilder(String start) {
        path = new StringBuilder(start);
    }

    public static AssetPathBuilder begin(String start) {
        return new AssetPathBuilder(start);
    }

    public AssetPathBuilder append(String part) {
        path.append(part);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
