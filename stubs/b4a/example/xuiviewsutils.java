// Stand-in for the B4A library module b4a.example.xuiviewsutils, written for this project.
package b4a.example;

/** Declared as a module field only; no member of it is called. */
public class xuiviewsutils {
}
