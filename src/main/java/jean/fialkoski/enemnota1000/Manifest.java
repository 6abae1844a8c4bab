/*
 * Declares the C2D_MESSAGE permission name as a string constant nested under Manifest.permission.
 */
package jean.fialkoski.enemnota1000;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jean.fialkoski.enemnota1000.permission.C2D_MESSAGE";
    }
}
