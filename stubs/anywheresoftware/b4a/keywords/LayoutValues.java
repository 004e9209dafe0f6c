// Stands in for the B4A runtime's screen values that a generated layout load starts with; nothing reads them here.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
