package app.util;

/**
 * Builds one of three objects from its providers, chosen by {@code variant};
 * {@code kind} picks the {@code toString} format.
 */
public final class DeferredFactory implements inject.ValueProvider
{
  public final int kind;
  public       int variant;

  public Object first, second, third, fourth;

  public DeferredFactory(inject.ValueProvider first, inject.ValueProvider second, inject.ValueProvider third, inject.ValueProvider fourth)
  {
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
    // kind is set to zero by every constructor shown, so toString takes the default branch unless
    // kind is changed elsewhere.
    switch(kind)
    {
      case 1:
      {
        final StringBuilder output = new StringBuilder(200);

        output.append("<<\n");
        output.append(" mode: ");
        output.append((qrcode.QrMode) first);
        output.append("\n ecLevel: ");
        output.append((qrcode.QrErrorLevel) second);
        output.append("\n version: ");
        output.append((qrcode.QrCodeVersion) third);
        output.append("\n maskPattern: ");
        // In the kind 1 layout, variant is printed as the mask pattern.
        output.append(variant);
        if((QrMatrix) fourth == null)
        {
          output.append("\n matrix: null\n");
        }
        else
        {
          output.append("\n matrix:\n");
          output.append((QrMatrix) fourth);
        }
        output.append(">>\n");
        return output.toString();
      }
      case 0:
      default: return super.toString();
    }
  }

  /**
   * The byte array only selects this overload and is ignored; it sets variant 1.
   */
  public DeferredFactory(inject.ValueProvider first, inject.ValueProvider second, inject.ValueProvider third, inject.ValueProvider fourth, byte[] unused)
  {
    this.kind    = 0;
    this.variant = 1;
    this.first   = first;
    this.second  = second;
    this.third   = third;
    this.fourth  = fourth;
  }

  /**
   * The char array only selects this overload and is ignored; it sets variant 2. Parameters are
   * listed third, second, first, fourth, but each is stored in the field with its own name.
   */
  public DeferredFactory(inject.ValueProvider third, inject.ValueProvider second, inject.ValueProvider first, inject.ValueProvider fourth, char[] unused)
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
    // Each branch calls its providers in field order; some are wrapped lazily so their values are
    // only built when used.
    int picked = variant;

    switch(picked)
    {
      case 1:
      {
        Object    pack      = ((inject.ValueProvider) this.first).get();
        // The second and third providers are wrapped, not called, so their values are delayed
        // until the builder asks for them.
        inject.LazyValue useMask   = inject.LazyValues.lazy((inject.ValueProvider) this.second);
        inject.LazyValue selfDebug = inject.LazyValues.lazy((inject.ValueProvider) this.third);
        QrVersion qrVersion = (QrVersion) ((inject.ValueProvider) this.fourth).get();

        return new QrCodeBuilder((AssetPack)pack, useMask, selfDebug, qrVersion);
      }
      // Any variant other than 0 or 1, including 2, ends up here.
      default:
      {
        // The third provider supplies the settings and the second supplies the asset pack; the
        // names given to the local variables do not match what they hold.
        Object         packKey  = ((inject.ValueProvider) this.third).get();
        Object         matrix   = ((inject.ValueProvider) this.second).get();
        QrMask         mask     = (QrMask) ((inject.ValueProvider) this.first).get();
        final common.Component matrx  = (common.Component)((inject.ValueProvider) this.fourth).get();

        return new QrCode((QrSettings)packKey, (AssetPack) matrix , mask, matrx);
      }
      case 0:
      {
        Object    pack            = ((inject.ValueProvider) this.first).get();
        // In variant 0 the second and fourth providers are wrapped lazily, while the first and
        // third are resolved right away.
        inject.LazyValue useMask         = inject.LazyValues.lazy((inject.ValueProvider) this.second);
        Object    fromStorageType = ((inject.ValueProvider) this.third).get();
        inject.LazyValue selfDebug       = inject.LazyValues.lazy((inject.ValueProvider) this.fourth);

        return new QrSettings((AssetPack)pack, useMask, (QrVersion) fromStorageType, selfDebug);
      }
    }
  }
}
