/*
 * Builds a hex identifier from a "hex:hex:...,decimal" string; e.g. "0a:ff,5" yields "00" + "f5" +
 * "fffffffa" = "00f5fffffffa". A string without a comma makes substring throw.
 */
package app.core;

public class HexIdConverter {
    public static boolean bOEMConfig_HexId;
    public static String cachedHexId;


    // 将逗号前以冒号分隔的各段逆序取反转为十六进制，再追加逗号后十进制数取反的十六进制
    public static String toHexId(String value) {
        StringBuffer imei_hex = new StringBuffer();
        value.lastIndexOf(":");
        String imei_tail = value.substring(value.indexOf(",") + 1);
        String imei = value.substring(0, value.indexOf(","));

        String[] imei_array = imei.split(":");
        for (int i = imei_array.length - 1; i >= 0; i--) {
            if (imei_array[i].length() > 2) {
                imei_array[i] = imei_array[i].substring(0, 2);
            }
            int imei_element = Integer.parseInt(imei_array[i], 16);
            // ~x of a byte is 0xFFFFFFxx, so digits 6 to 8 of its 8-digit hex give 255-x as two
            // digits; e.g. 0a gives f5.
            imei_hex.append(
                    Integer.toHexString
                            (~imei_element)
                            .toString()
                            .substring(6, 8)
            );
        }
        // The tail keeps all eight digits, except for small results such as ~(-1) = 0, which gives
        // just "0".
        imei_hex.append(
                Integer.toHexString
                        (~Integer.parseInt(imei_tail, 10))
                        .toString()
        );
        String ime_hex = imei_hex.toString();
        return ime_hex;
    }
}
