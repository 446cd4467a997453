/*
 * Holds an adiu string paired with an integer type, with value equality on both fields. equals and
 * hashCode read adiu directly, so instances compared or used as keys need a non-null adiu.
 */
package app.torririx.model;

public class AdiuModel {

    public String adiu;
    public int type;

    public AdiuModel(String adiu, int type) {
        this.adiu = adiu;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdiuModel)) {
            return false;
        }

        AdiuModel that = (AdiuModel) o;

        if (type != that.type) {
            return false;
        }
        return adiu.equals(that.adiu);
    }

    @Override
    public int hashCode() {
        int result = adiu.hashCode();
        // Combines the string hash with type using the customary multiplier 31.
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "AdiuModel{" +
                "adiu='" + adiu + '\'' +
                ", type=" + type +
                '}';
    }
}
