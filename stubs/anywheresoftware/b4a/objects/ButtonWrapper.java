// Stands in for the B4A runtime's ButtonWrapper: a wrapper around a Button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
    public String getText() {
        return obj.getText().toString();
    }
}
