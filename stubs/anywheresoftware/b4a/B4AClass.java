// Stand-in for the B4A runtime type anywheresoftware.b4a.B4AClass, written for this project.
package anywheresoftware.b4a;

/** A B4A class module. */
public interface B4AClass {
    /** Base of the generated class modules: holds the instance's BA. */
    public abstract static class ImplB4AClass {
        public BA ba;

        /** The BA to use for UI work and errors: the instance's own BA. */
        public BA getActivityBA() {
            return ba;
        }

        /** True once the instance was initialized (its BA is set). */
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
