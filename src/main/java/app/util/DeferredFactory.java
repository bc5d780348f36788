/*
 * Acts as a provider that builds one of three QR-related objects on each get call, chosen by
 * variant, which the constructor overload fixes: 0 with no trailing array, 1 with a byte array, 2
 * with a char array. The four stored providers are read in a variant-specific order, and some are
 * wrapped as lazy values instead of being resolved at once.
 */
package app.util;

/**
 * Builds one of three objects from its providers, chosen by {@code variant};
 * {@code kind} picks the {@code toString} format.
 */
public final class DeferredFactory implements javax.inject.Provider
{
  public final int kind;
  public       int variant;

  public Object first, second, third, fourth;

  public DeferredFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth)
  {
    // A kind of 0 sends toString to the default Object format.
    this.kind    = 0;
    this.variant = 0;
    this.first   = first;
    this.second  = second;
    this.third   = third;
    this.fourth  = fourth;
  }

  @Override
  public String toString()
  {
    switch(kind)
    {
      // Prints mode, ecLevel, version, variant as maskPattern, then the matrix, between "<<" and
      // ">>" lines.
      case 1:
      {
        final StringBuilder output = new StringBuilder(200);

        output.append("<<\n");
        output.append(" mode: ");
        output.append((com.google.zxing.qrcode.decoder.Mode) first);
        output.append("\n ecLevel: ");
        output.append((com.google.zxing.qrcode.decoder.ErrorCorrectionLevel) second);
        output.append("\n version: ");
        output.append((com.google.zxing.qrcode.decoder.Version) third);
        output.append("\n maskPattern: ");
        output.append(variant);
        if((com.google.zxing.qrcode.encoder.ByteMatrix) fourth == null)
        {
          output.append("\n matrix: null\n");
        }
        else
        {
          output.append("\n matrix:\n");
          output.append((com.google.zxing.qrcode.encoder.ByteMatrix) fourth);
        }
        output.append(">>\n");
        return output.toString();
      }
      case 0:
      default: return super.toString();
    }
  }

  /**
   * The trailing byte array only selects variant 1 and is never read.
   */
  public DeferredFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, byte[] unused)
  {
    this.kind    = 0;
    this.variant = 1;
    this.first   = first;
    this.second  = second;
    this.third   = third;
    this.fourth  = fourth;
  }

  /**
   * Each argument lands in the field of the same name, so the first argument goes to third;
   * variant 2 reads third first, which means QrCode receives the providers' values in this
   * constructor's argument order.
   */
  public DeferredFactory(javax.inject.Provider third, javax.inject.Provider second, javax.inject.Provider first, javax.inject.Provider fourth, char[] unused)
  {
    this.kind    = 0;
    this.variant = 2;
    this.third  = third;
    this.second = second;
    this.first  = first;
    this.fourth = fourth;
  }


  @Override
  public Object get()
  {
    int picked = variant;

    // Case 0 is listed after default, but that does not change matching: 0 reaches its own case,
    // while 2 and any other value reach default.
    switch(picked)
    {
      case 1:
      {
        Object    pack      = ((javax.inject.Provider) this.first).get();
        // DoubleCheck.lazy defers calling the provider until the Lazy is first read and then
        // reuses that result.
        dagger.Lazy useMask   = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) this.second);
        dagger.Lazy selfDebug = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) this.third);
        QrVersion qrVersion = (QrVersion) ((javax.inject.Provider) this.fourth).get();

        return new QrCodeBuilder((AssetPack)pack, useMask, selfDebug, qrVersion);
      }
      default:
      {
        // All four providers are resolved eagerly here, unlike the other two variants.
        Object         packKey  = ((javax.inject.Provider) this.third).get();
        Object         matrix   = ((javax.inject.Provider) this.second).get();
        QrMask         mask     = (QrMask) ((javax.inject.Provider) this.first).get();
        final common.Component matrx  = (common.Component)((javax.inject.Provider) this.fourth).get();

        return new QrCode((QrSettings)packKey, (AssetPack) matrix , mask, matrx);
      }
      case 0:
      {
        // Here first and third are resolved now, while second and fourth become lazy values.
        Object    pack            = ((javax.inject.Provider) this.first).get();
        dagger.Lazy useMask         = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) this.second);
        Object    fromStorageType = ((javax.inject.Provider) this.third).get();
        dagger.Lazy selfDebug       = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) this.fourth);

        return new QrSettings((AssetPack)pack, useMask, (QrVersion) fromStorageType, selfDebug);
      }
    }
  }
}
