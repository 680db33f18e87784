package unnamed;

public final class AccessibilityActionWrapper {
    public final int id;

    public AccessibilityActionWrapper(int i) {
        this.id = i;
    }

    public int getId() {
        return this.id;
    }
}
