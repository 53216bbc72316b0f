// Stands in for cn.pedant.SweetAlert.OtherTag, a class of the app's own copy of the SweetAlert library
// (not in the published SweetAlert AAR): one tag offered in the choice dialogs.
package cn.pedant.SweetAlert;

/**
 * A tag that a choice dialog offers: its code, its name and the name of the level it sits under.
 * The server's tag lists (level matches, shop types) are parsed into it.
 */
public class OtherTag {
    public String code;
    public String name;
    public String parentName;

    @Override
    public String toString() {
        return "OtherTag{code='" + code + "', name='" + name + "', parentName='" + parentName + "'}";
    }
}
