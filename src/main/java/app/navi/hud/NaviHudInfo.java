/*
 * Plain data holder with an icon index plus two detail strings and two description strings;
 * toString prints all five fields for logging.
 */
package app.navi.hud;

public class NaviHudInfo {

    /**
     * 图标下标
     */
    public int iconIndex;

    public String firstDetail;

    public String secondDetail;

    public String firstDes;

    public String secondDes;


    @Override
    public String toString() {
        // String fields print inside single quotes, so a null field appears as 'null'.
        return "NaviHudInfo{" +
                "iconIndex=" + iconIndex +
                ", firstDetail='" + firstDetail + '\'' +
                ", secondDetail='" + secondDetail + '\'' +
                ", firstDes='" + firstDes + '\'' +
                ", secondDes='" + secondDes + '\'' +
                '}';
    }
}
