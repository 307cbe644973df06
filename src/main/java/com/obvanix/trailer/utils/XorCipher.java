/*
 * XORs each UTF-8 byte of the text with every key byte in turn and builds a string from the
 * result.
 */
package com.obvanix.trailer.utils;

import java.nio.charset.Charset;

/**
 * 异或加密：每个字节依次与密钥的每个字节做异或运算。
 * 异或两次即还原，因此 encode 与 decode 的运算相同。
 */
public class XorCipher {	
	private static final Charset charset=Charset.forName("UTF-8");
	private static final String emptyText="";
	private static byte[] key=emptyText.getBytes(charset);		

	public static String encode(String msg){
		byte[] t=msg.getBytes(charset);
		// With key bytes 0x0F and 0x03, byte 0x41 becomes 0x4E and then 0x4D.
		for(int i=0,j=t.length;i<j;i++)
			for(int x=0,y=key.length;x<y;x++)
				t[i]=(byte)(key[x]^t[i]);
		return new String(t);
	}	
	
	public static String decode(String msg){
		byte[] t=msg.getBytes(charset);
		for(int i=0,j=t.length;i<j;i++)
			for(int x=0,y=key.length;x<y;x++)
				t[i]=(byte)(key[x]^t[i]);
		return new String(t);
	}		
}
