/*
 * Plain holders for the parts of a QR code; each keeps its constructor arguments in final
 * package-private fields and has no logic of its own. QrSettings and QrCodeBuilder take the same
 * asset pack, two dagger Lazy handles and a version, in different orders. QrCode joins a settings
 * object with a pack, a mask and a component.
 */
package app.util;

import dagger.Lazy;

/**
 * The objects that {@link DeferredFactory} builds from its providers: a QR code's version and
 * mask pattern, its settings, the code itself, and the builder that makes one.
 */
final class QrVersion {
    final int number;

    QrVersion(int number) {
        this.number = number;
    }
}

final class QrMask {
    final int pattern;

    QrMask(int pattern) {
        this.pattern = pattern;
    }
}

final class QrSettings {
    final AssetPack pack;
    /**
     * Lazy handles: what they give is made only on a first get(), not when these settings are
     * built.
     */
    final Lazy<?> useMask;
    final QrVersion version;
    final Lazy<?> selfDebug;

    QrSettings(AssetPack pack, Lazy<?> useMask, QrVersion version, Lazy<?> selfDebug) {
        this.pack = pack;
        this.useMask = useMask;
        this.version = version;
        this.selfDebug = selfDebug;
    }
}

final class QrCode {
    final QrSettings settings;
    final AssetPack pack;
    final QrMask mask;
    final common.Component component;

    QrCode(QrSettings settings, AssetPack pack, QrMask mask, common.Component component) {
        this.settings = settings;
        this.pack = pack;
        this.mask = mask;
        this.component = component;
    }
}

final class QrCodeBuilder {
    final AssetPack pack;
    final Lazy<?> useMask;
    final Lazy<?> selfDebug;
    final QrVersion version;

    QrCodeBuilder(AssetPack pack, Lazy<?> useMask, Lazy<?> selfDebug, QrVersion version) {
        this.pack = pack;
        this.useMask = useMask;
        this.selfDebug = selfDebug;
        this.version = version;
    }
}
