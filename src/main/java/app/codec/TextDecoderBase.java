/*
 * Declares an abstract base on KeyTable that holds a final Holder reference and provides a static
 * in-place byte transform driven by a key table. The static initializer and the constructor each
 * fill byte arrays, run transform over them with a matching key array, and intern the UTF-8
 * decoding of the result. transform handles whole 4-byte words first, then any trailing bytes.
 */
package app.codec;

import arith.LengthMix;
import index.IndexFold;
import mix.IndexBlend;
import service.ServiceContext;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Subclasses reach the service context through KeyTable and the holder through the context field.
 */
public abstract class TextDecoderBase extends KeyTable {

  static {
    // The array length comes from LengthMix and a constant, and only indexes 0 to 9 are filled
    // below.
    byte[] encoded = new byte[LengthMix.combine(5, -6, -2146775026, 195305824) ^ 0x8baef167];
    encoded[0] = 81;
    encoded[1] = 91;
    encoded[2] = -10;
    encoded[3] = -83;
    encoded[4] = -45;
    encoded[5] = 1;
    encoded[6] = 127;
    encoded[7] = -65;
    encoded[8] = 87;
    encoded[9] = 39;
    transform(encoded, new byte[]{84, 9, 34, 10, -63, 78, -85, 113, 50, 67});
    Charset charset = StandardCharsets.UTF_8;
    new String(encoded, charset).intern();
  }

  /**
   * The holder is assigned after the decoding steps, so it stays unset until they finish.
   */
  public TextDecoderBase(ServiceContext serviceContext, Holder context) {
    super(serviceContext);
    byte[] first = {65, 13, -113, 30, 80, -7};
    byte[] firstKey = new byte[8];
    firstKey[0] = 81;
    firstKey[1] = 80;
    firstKey[2] = 86;
    firstKey[3] = -41;
    firstKey[4] = 53;
    firstKey[5] = -117;
    long combined = LongBlend.combine(0x5440000000000000L, 0x0000455005400044L, 0x5555555555555540L,
        6148914691236517205L);
    // Gather the odd bits of each 16-bit group of the combined value into one int
    long group3 = combined >>> 48 & 0xaaaaL;
    long group3Pairs = (group3 >>> 2 | group3 >>> 1) & 0x33333333L;
    long group3Nibbles = (group3Pairs >>> 2 | group3Pairs) & 0xf0f0f0fL;
    long group2 = combined >>> 32 & 0xaaaaL;
    long group2Pairs = (group2 >>> 2 | group2 >>> 1) & 0x33333333L;
    long group2Nibbles = (group2Pairs >>> 2 | group2Pairs) & 0xf0f0f0fL;
    long group1 = combined >>> 16 & 0xaaaaL;
    long group1Pairs = (group1 >>> 2 | group1 >>> 1) & 0x33333333L;
    long group1Nibbles = (group1Pairs >>> 2 | group1Pairs) & 0xf0f0f0fL;
    long group0 = combined & 0xaaaaL;
    long group0Pairs = (group0 >>> 2 | group0 >>> 1) & 0x33333333L;
    long group0Nibbles = (group0Pairs | group0Pairs >>> 2) & 0xf0f0f0fL;
    int oddBits = (int) ((group0Nibbles | group0Nibbles >>> 4) & 0xff00ffL
        | (((group1Nibbles >>> 4 | group1Nibbles) & 0xff00ffL) << 8)
        + (((group2Nibbles >>> 4 | group2Nibbles) & 0xff00ffL) << 16
        | ((group3Nibbles >>> 4 | group3Nibbles) & 0xff00ffL) << 24)) & 0x28412921;
    firstKey[(oddBits + 0x10120089) ^ 0x385329af] = -5;
    firstKey[7] = 98;
    transform(first, firstKey);
    Charset charset = StandardCharsets.UTF_8;
    new String(first, charset).intern();
    byte[] second = {-76, 79, 36, 23, -94, -7, 16, 101};
    byte[] secondKey = {-94, 28, -9, -46, -70, -82, -15, -75};
    transform(second, secondKey);
    new String(second, charset).intern();

    this.context = context;
  }

  public static void transform(byte[] source, byte[] transformationTable) {
    // Rounds the length down to a multiple of four; for length 10 this is 8, giving two words and
    // two trailing bytes.
    int blockEnd = source.length - source.length % 4;
    // Whole 4-byte words: little-endian XOR with the table word, plus a fixed offset
    for (int ptr = 0; ptr < blockEnd; ptr += 4) {
      int next = OffsetMix.combine(0x29123d34 & ptr, ptr, 1, 0x29123d35 & ptr);
      int tableWord = transformationTable[ptr + 3] << 24
          | (transformationTable[ptr + 2] & 0xff) << 16
          | (transformationTable[next] & 0xff) << 8
          | transformationTable[ptr] & 0xff;
      // The top byte needs no mask because its sign-extended bits shift out past bit 31.
      int sourceWord = source[ptr + 3] << 24
          | (source[ptr + 2] & 0xff) << 16
          | (source[next] & 0xff) << 8
          | source[ptr] & 0xff;
      // The addition wraps in int arithmetic, so overflow is harmless.
      int mixed = (tableWord ^ sourceWord) + 0x9d8e125c;
      source[ptr] = (byte) mixed;
      source[next] = (byte) (mixed >>> 8);
      source[ptr + 2] = (byte) (mixed >>> 16);
      source[ptr + 3] = (byte) (mixed >>> 24);
    }
    // Trailing bytes: plain XOR with the table byte at the same position
    for (int remaining = source.length % 4; remaining >= 1; remaining--) {
      int length = source.length;
      int target = IndexFold.combine(-remaining, length);
      byte sourceValue = source[length - remaining];
      byte tableValue = transformationTable[length - remaining];
      source[IndexBlend.combine(length & 2 | target, -remaining * 3)] = (byte) (tableValue ^ sourceValue);
    }
  }

  /**
   * Set once in the constructor and never reassigned.
   */
  public final Holder context;
}
