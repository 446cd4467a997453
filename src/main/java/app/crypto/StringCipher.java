/*
 * Decrypts text with AES in CBC mode and PKCS5 padding: decrypt turns its input into bytes through
 * EncodedText.decode, builds the key by running keyParts through decode and uses the shared iv.
 * Both arrays are public and mutable, so a change to either affects every later call.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher {
  public static byte[] iv =
      new byte[] {
        0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00
      };
  // Encoded AES key; turned into the key string by decode().
  public static int[] keyParts =
      new int[] {
        0x00000000, 0x00000000,
        0x00000000, 0x00000000,
        0x00000000, 0x00000000,
        0x00000000, 0x00000000
      };

  /**
   * Returns null on any failure, such as a bad key or bad input, because both catch blocks swallow
   * the error.
   */
  public static String decrypt(String encrypted) {
    try {
      byte[] encryptedObj = EncodedText.decode(encrypted);
      byte[] original = null;

      try {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec = new SecretKeySpec(decode(keyParts).getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        original = cipher.doFinal(encryptedObj);
      } catch (Exception ex) {
      }
      return new String(original, "UTF-8");
    } catch (Throwable e) {
    }
    return null;
  }

  /**
   * Turns each int into four chars: swaps neighbouring bits, rotates left by the element's
   * index and takes the bytes from high to low.
   */
  public static String decode(int[] e) {
    StringBuilder stringBuilder = new StringBuilder();
    for (int index = 0; index < e.length; index++) {
      int element = e[index];
      int bitmask = 0x01;

      for (int i = 0; i < 15; i++) {
        // Fifteen passes of shift-and-or grow 0x01 to 0x55555555, which has every even bit set.
        bitmask |= (bitmask << 2);
      }

      // Swaps each even bit with the odd bit above it, so 0b01 becomes 0b10.
      element = ((element & bitmask) << 1) | ((element & (bitmask << 1)) >>> 1);

      int rotateMask = 0;
      for (int i = 0; i < index; i++) {
        rotateMask >>= 1;
        rotateMask |= 0x80000000;
      }

      // Rotates left by index; rotateMask holds the top index bits, for example 0xC0000000 for
      // index 2.
      element = (element << (index)) | ((element & rotateMask) >>> (32 - index));

      char[] arr = new char[4];
      for (int i = 0; i < 4; i++) {
        arr[4 - i - 1] = (char) ((element >>> (i * 8)) & 0x000000FF);

        String s = " ";
        for (int ix = 0; ix < 32; ix++) {
          s = s + (((arr[4 - i - 1] & (0x80000000 >>> ix)) >>> (31 - ix)));
        }
      }
      stringBuilder.append(new String(arr));
    }
    return stringBuilder.toString();
  }
}
