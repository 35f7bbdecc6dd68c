/*
 * Runs one request and reply exchange with a remote endpoint, protected by a session key made
 * fresh for each call. service creates a 1024-bit RSA pair, sends the public modulus and decrypts
 * the reply with the private key to get pbUserKey, from which seedx derives pdwRoundKey. sendData
 * then encrypts a hashed header and sends it with the rest of the request. receiveData reads,
 * decrypts and hash-checks a reply of fixed size. The socket and streams are fields opened by
 * initConnect and closed by release, so calls on one instance must not overlap.
 */
package kr.co.elviren.pos;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.DigestException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public class PosClient {
	/**
	 * Only the first REQ_LEN bytes go into the encrypted header, and the rest is sent as is; a
	 * shorter request makes the copies in sendData throw.
	 */
	static private final int REQ_LEN = 240;
	static private final int HASH_LEN = 16;
	/**
	 * A reply is 464 payload bytes followed by a 16-byte MD5 of them.
	 */
	static private final int RESP_LEN = 480;
	byte[] pbUserKey;
	int[] pdwRoundKey;

	private PrivateKey privKey;
	private RSAPublicKey pubKey;

	private Socket socket = null;

	private DataOutputStream dos = null;
	private DataInputStream dis = null;

	/**
	 * Returns the decrypted reply or ASCII status bytes: "-1" connect failed, "-2" send failed,
	 * "-3" read failed, "-4" key reply timed out, "-5" a key or encryption step failed. Other
	 * exceptions, including a hash mismatch, give null.
	 */
	public byte[] service(String host, int port, byte[] request) {
		byte[] encryptedSeed = null;
		try {
			rsaKeyGenerator();

			byte[] modulus = this.pubKey.getModulus().toByteArray();

			if (initConnect(host, port) == -1)
				return new String("-1").getBytes();
			try {
				// Send the modulus without its leading sign byte and read back the RSA-encrypted seed key
				this.dos.write(modulus, 1, modulus.length - 1);
				this.dos.flush();
				// A 1024-bit modulus sent this way is 128 bytes, and the encrypted seed read back
				// is the same length, one RSA block.
				encryptedSeed = new byte[modulus.length - 1];
				// The read waits 4000 ms; a timeout is caught below and returns "-4".
				this.socket.setSoTimeout(4000);
				this.dis.readFully(encryptedSeed, 0, encryptedSeed.length);
			} catch (SocketTimeoutException e) {
				System.out.println("service() RSA public key Error : " + e.toString());
				return new String("-4").getBytes();
			}
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(2, this.privKey);
			try {
				this.pbUserKey = cipher.doFinal(encryptedSeed);
				System.out.println("service() : Get Private Key.");
			} catch (Exception e) {
				System.out.println("service() RSA Seed Decrypt Error : " + e.toString());
				return new String("-5").getBytes();
			}
			this.pdwRoundKey = new int[32];
			// pdwRoundKey must be set here before sendData and receiveData use it.
			seedx.SeedEncRoundKey(this.pdwRoundKey, this.pbUserKey);
			int result = sendData(request);
			if (result != 1) {
				if (result == -2) {
					return new String("-2").getBytes();
				}
				if (result == -5) {
					return new String("-5").getBytes();
				}
			}
			return receiveData();
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		} finally {
			// Runs on every path, including the early status returns.
			release();
		}
	}

	private void rsaKeyGenerator() throws Exception {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
		keyPairGenerator.initialize(1024);
		KeyPair keyPair = keyPairGenerator.genKeyPair();
		this.pubKey = ((RSAPublicKey) keyPair.getPublic());
		this.privKey = keyPair.getPrivate();
	}

	private int initConnect(String host, int port) throws Exception {
		try {
			this.socket = new Socket(host, port);
			this.dos = new DataOutputStream(this.socket.getOutputStream());
			this.dis = new DataInputStream(this.socket.getInputStream());
		} catch (Exception e) {
			System.out.println("initConnect() Error :" + e.toString());
			return -1;
		}
		return 1;
	}

	/**
	 * Closes the input stream, the output stream and the socket, ignoring close errors and nulling
	 * each one, so a second call does nothing.
	 */
	private void release() {
		if (this.dis != null) {
			try {
				this.dis.close();
			} catch (Exception e) {
			}
			this.dis = null;
		}

		if (this.dos != null) {
			try {
				this.dos.close();
			} catch (Exception e) {
			}
			this.dos = null;
		}

		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (Exception e) {
			}
			this.socket = null;
		}
	}

	private int sendData(byte[] request) throws Exception {
		// Header block: first REQ_LEN request bytes followed by their MD5, SEED-encrypted
		byte[] header = new byte[256];
		System.arraycopy(request, 0, header, 0, REQ_LEN);

		byte[] body = new byte[REQ_LEN];
		System.arraycopy(request, 0, body, 0, REQ_LEN);

		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		messageDigest.update(body);
		// The header holds request bytes 0 to 239 and then their MD5 in bytes 240 to 255.
		System.arraycopy(messageDigest.digest(), 0, header, REQ_LEN, HASH_LEN);
		String text = new String(header);
		// Each '=' and the 19 characters after it are masked before logging.
		System.out.println("[SEND] [" + text.replaceAll("=...................",
				"=*******************") + "]");
		try {
			seedx.encrypt(header, header, 256, this.pdwRoundKey);
		} catch (Exception e) {
			System.out.println("sendData() Seed Encryption Error :" + e.toString());
			return -5;
		}

		// For a 300-byte request the packet is 316 bytes: the 256-byte encrypted header plus
		// request bytes 240 to 299.
		byte[] packet = new byte[request.length + HASH_LEN];
		System.arraycopy(header, 0, packet, 0, 256);

		System.arraycopy(request, REQ_LEN, packet,
				256, request.length - REQ_LEN);
		try {
			this.dos.write(packet, 0, packet.length);
			this.dos.flush();
		} catch (Exception e) {
			System.out.println("sendData() Encryption Data Send Error :" + e.toString());
			return -2;
		}

		return 1;
	}

	private byte[] receiveData() throws Exception {
		byte[] response = new byte[RESP_LEN];
		try {
			this.socket.setSoTimeout(4000);
			this.dis.readFully(response, 0, RESP_LEN);
		} catch (Exception e) {
			System.out.println("receiveData() Error :" + e.toString());
			return new String("-3").getBytes();
		}
		// The reply is decrypted in place, and its last 16 bytes must equal the MD5 of the first
		// 464.
		seedx.decrypt(response, response, RESP_LEN, this.pdwRoundKey);
		byte[] payload = new byte[RESP_LEN - HASH_LEN];
		byte[] receivedHash = new byte[HASH_LEN];
		System.arraycopy(response, 0, payload, 0, RESP_LEN - HASH_LEN);

		System.arraycopy(response, RESP_LEN - HASH_LEN, receivedHash, 0, HASH_LEN);

		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		messageDigest.update(payload);
		if (!compHash(messageDigest.digest(), receivedHash)) {
			throw new DigestException("md5 error");
		}
		String text = new String(response);
		System.out.println("[RECV] [" + text.replaceAll("=...................",
				"=*******************") + "]");
		// The returned buffer still ends with the 16 hash bytes.
		return response;
	}

	/**
	 * Converts both arrays to Strings with the default charset and compares them; returns false if
	 * either is null.
	 */
	private boolean compHash(byte[] first, byte[] second) {
		if ((first == null) || (second == null))
			return false;
		String firstText = new String(first);
		String secondText = new String(second);
		return firstText.equals(secondText);
	}
}
