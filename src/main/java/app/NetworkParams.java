package app;

/**
 * Values the network layer holds for its requests: the device id (ADIU) once it is known.
 */
public class NetworkParams {

    /**
     * Null until first set; every write replaces the whole value.
     */
    public static String adiu;

    /**
     * Overwrites any earlier value; null or empty is stored as given.
     */
    public static void updateAdiu(String value) {
        adiu = value;
    }
}
