package com.alvovo.tools.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/*
 * DES encryption and hex conversion helpers
 */
public class Crypto {


	/**
	 * Implement DES encryption algorithm
	 * @param key encryption key
	 * @param src String to be encrypted
	 * @return Base64 encoded cipher text
	 */
	public static String encryptDes(String key, String src) throws Exception {

		DESKeySpec dks = new DESKeySpec(key.getBytes());

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher c = Cipher.getInstance("DES");
		c.init(Cipher.ENCRYPT_MODE, securekey);

		byte[] result = c.doFinal(src.getBytes("UTF-8"));

		return  Base64.encodeToString(result, Base64.DEFAULT);

	}

	/**
	 * Implement DES decryption algorithm
	 * @param key encryption key
	 * @param src Base64 encoded String to be decrypted
	 * @return decrypted text
	 */
	public static String decryptDes(String key, String src) throws Exception {

		DESKeySpec dks = new DESKeySpec(key.getBytes());

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher c = Cipher.getInstance("DES");
		c.init(Cipher.DECRYPT_MODE, securekey);
		byte[] result = c.doFinal(Base64.decode(src, Base64.DEFAULT));

		return new String(result);

	}
	
	/**
	 * Convert a hex string to the equivalent bytes
	 * eg: "0066cc11e1" -> {00,66 , cc ,11, e1}
	 */
	public static byte[] hexToBytes(String hex) {
		int size = hex.length() / 2;
		byte[] bytes = new byte[size];

		for (int i = 0; i < size; i++) {
			bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16)
					.byteValue();
		}
		return bytes;
	}

	/** hex digits used for byte to string conversion */
	private static final String hexDigits = "0123456789ABCDEF";

	/**
	 * Convert bytes to an upper case hex string
	 * {00,66 , cc ,11, e1} -> "0066CC11E1"
	 */
	public static String bytesToHex(byte[] bytes) {
		String s;
		if (bytes == null) {
			s = "";
		} else {
			StringBuffer sb = new StringBuffer(bytes.length*2);
			for (int i = 0; i < bytes.length; i++)
				appendHexByte(sb, bytes[i]);
			s = sb.toString();
		}
		return s;
	}



	private static void appendHexByte(StringBuffer sb, byte b) {
		sb.append(hexDigits.charAt(b >> 4 & 0xF)).append(
				hexDigits.charAt(b & 0xF));
	}

}
