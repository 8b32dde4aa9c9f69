package priledex.demo.com.textonphoto.other;

/**
 * One pattern image, by its drawable resource id.
 */
public class PatternItem {
    /**
     * Only the id is kept; callers decode the bitmap each time they need it.
     */
    private final int resourceId;

    public PatternItem(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
