/*
 * Holds a fixed catalogue of filter presets as one mutable value type plus a set of shared
 * instances created in its companion object. Each preset bundles an id, an empty display name, two
 * drawable ids and two asset path strings derived from the id, a ratio of 1.21f or 1f, and a
 * face3D flag. The companion exposes the same 107 instances in two ways: all, an ordered list, and
 * byName, a map from id string to instance. Both collections point at the same objects and every
 * property is a var, so a change made through either collection is visible through the other.
 * Hand-written equals, hashCode and toString cover all eight properties in one shared order.
 */
package filter

import com.rensalor.android.meta.R

/**
 * Every property is public and mutable, and nothing here checks them: an empty id, a mistyped
 * asset path or a zero ratio is stored exactly as given. equals and hashCode read all eight
 * properties. Changing any of them on an instance that is already inside a hash-based set, or used
 * as a map key, changes its hash, and that collection then no longer finds it.
 */
class FilterData(
    var filterId: String,
    var filterName: String,
    var mainIcon: Int,
    var editIcon: Int,
    var bgAssets: String,
    var maskAssets: String,
    var hwRatio: Float,
    var face3D: Boolean
) {

    /**
     * The private instances below are built once, when the companion is first initialized.
     * Initializers run in declaration order, so these instances already exist when all and byName,
     * declared after them, read them. Every entry follows one pattern: the id, an empty name,
     * R.drawable.ic_main_<id>, R.drawable.ic_edit_<id>, "bg/bg_<id>.webp", "mask/mask_<id>.webp",
     * the ratio and the face3D flag. Neither collection is derived from the other, so a new preset
     * has to be declared here and also added to both all and byName.
     */
    companion object {

        /**
         * First entry of the plain meta<n> series, with ratio 1.21f and face3D true. A misspelled
         * drawable name fails at compile time, because R.drawable fields are generated constants.
         * A misspelled asset path string compiles without complaint, because nothing in this class
         * checks it.
         */
        private val filterMeta1 = FilterData(
            "meta1",
            "",
            R.drawable.ic_main_meta1,
            R.drawable.ic_edit_meta1,
            "bg/bg_meta1.webp",
            "mask/mask_meta1.webp",
            1.21f,
            true
        )

        /**
         * meta2 uses 1f where meta1 uses 1.21f. From meta1 through meta7 the two ratios alternate
         * by parity, 1.21f for odd numbers and 1f for even ones. The alternation does not hold for
         * the whole series, so a new entry's ratio cannot be inferred from its number.
         */
        private val filterMeta2 = FilterData(
            "meta2",
            "",
            R.drawable.ic_main_meta2,
            R.drawable.ic_edit_meta2,
            "bg/bg_meta2.webp",
            "mask/mask_meta2.webp",
            1f,
            true
        )

        /**
         * byName matches whole strings only. The key "meta3" therefore returns this entry and
         * never meta3_1 or meta3_nor_1, even though all three ids begin with the same text.
         */
        private val filterMeta3 = FilterData(
            "meta3",
            "",
            R.drawable.ic_main_meta3,
            R.drawable.ic_edit_meta3,
            "bg/bg_meta3.webp",
            "mask/mask_meta3.webp",
            1.21f,
            true
        )

        private val filterMeta4 = FilterData(
            "meta4",
            "",
            R.drawable.ic_main_meta4,
            R.drawable.ic_edit_meta4,
            "bg/bg_meta4.webp",
            "mask/mask_meta4.webp",
            1f,
            true
        )

        private val filterMeta5 = FilterData(
            "meta5",
            "",
            R.drawable.ic_main_meta5,
            R.drawable.ic_edit_meta5,
            "bg/bg_meta5.webp",
            "mask/mask_meta5.webp",
            1.21f,
            true
        )

        private val filterMeta6 = FilterData(
            "meta6",
            "",
            R.drawable.ic_main_meta6,
            R.drawable.ic_edit_meta6,
            "bg/bg_meta6.webp",
            "mask/mask_meta6.webp",
            1f,
            true
        )

        private val filterMeta7 = FilterData(
            "meta7",
            "",
            R.drawable.ic_main_meta7,
            R.drawable.ic_edit_meta7,
            "bg/bg_meta7.webp",
            "mask/mask_meta7.webp",
            1.21f,
            true
        )

        /**
         * meta8 repeats the 1.21f of meta7 above it, which breaks the odd/even pattern. The same
         * repeat happens at meta14 and meta15, at meta21 and meta22, and at meta28 and meta29.
         * After each repeat the parity of the pattern flips: meta9 is 1f and meta10 is 1.21f.
         */
        private val filterMeta8 = FilterData(
            "meta8",
            "",
            R.drawable.ic_main_meta8,
            R.drawable.ic_edit_meta8,
            "bg/bg_meta8.webp",
            "mask/mask_meta8.webp",
            1.21f,
            true
        )

        private val filterMeta9 = FilterData(
            "meta9",
            "",
            R.drawable.ic_main_meta9,
            R.drawable.ic_edit_meta9,
            "bg/bg_meta9.webp",
            "mask/mask_meta9.webp",
            1f,
            true
        )



        /**
         * Two-digit ids are not zero-padded. The derived paths are therefore "bg/bg_meta10.webp"
         * and "mask/mask_meta10.webp", and the byName key is "meta10", not "meta010".
         */
        private val filterMeta10 = FilterData(
            "meta10",
            "",
            R.drawable.ic_main_meta10,
            R.drawable.ic_edit_meta10,
            "bg/bg_meta10.webp",
            "mask/mask_meta10.webp",
            1.21f,
            true
        )

        private val filterMeta11 = FilterData(
            "meta11",
            "",
            R.drawable.ic_main_meta11,
            R.drawable.ic_edit_meta11,
            "bg/bg_meta11.webp",
            "mask/mask_meta11.webp",
            1f,
            true
        )

        private val filterMeta12 = FilterData(
            "meta12",
            "",
            R.drawable.ic_main_meta12,
            R.drawable.ic_edit_meta12,
            "bg/bg_meta12.webp",
            "mask/mask_meta12.webp",
            1.21f,
            true
        )
        private val filterMeta13 = FilterData(
            "meta13",
            "",
            R.drawable.ic_main_meta13,
            R.drawable.ic_edit_meta13,
            "bg/bg_meta13.webp",
            "mask/mask_meta13.webp",
            1f,
            true
        )

        private val filterMeta14 = FilterData(
            "meta14",
            "",
            R.drawable.ic_main_meta14,
            R.drawable.ic_edit_meta14,
            "bg/bg_meta14.webp",
            "mask/mask_meta14.webp",
            1.21f,
            true
        )

        private val filterMeta15 = FilterData(
            "meta15",
            "",
            R.drawable.ic_main_meta15,
            R.drawable.ic_edit_meta15,
            "bg/bg_meta15.webp",
            "mask/mask_meta15.webp",
            1.21f,
            true
        )

        private val filterMeta16 = FilterData(
            "meta16",
            "",
            R.drawable.ic_main_meta16,
            R.drawable.ic_edit_meta16,
            "bg/bg_meta16.webp",
            "mask/mask_meta16.webp",
            1f,
            true
        )

        private val filterMeta17 = FilterData(
            "meta17",
            "",
            R.drawable.ic_main_meta17,
            R.drawable.ic_edit_meta17,
            "bg/bg_meta17.webp",
            "mask/mask_meta17.webp",
            1.21f,
            true
        )

        private val filterMeta18 = FilterData(
            "meta18",
            "",
            R.drawable.ic_main_meta18,
            R.drawable.ic_edit_meta18,
            "bg/bg_meta18.webp",
            "mask/mask_meta18.webp",
            1f,
            true
        )

        private val filterMeta19 = FilterData(
            "meta19",
            "",
            R.drawable.ic_main_meta19,
            R.drawable.ic_edit_meta19,
            "bg/bg_meta19.webp",
            "mask/mask_meta19.webp",
            1.21f,
            true
        )
        private val filterMeta20 = FilterData(
            "meta20",
            "",
            R.drawable.ic_main_meta20,
            R.drawable.ic_edit_meta20,
            "bg/bg_meta20.webp",
            "mask/mask_meta20.webp",
            1f,
            true
        )

        private val filterMeta21 = FilterData(
            "meta21",
            "",
            R.drawable.ic_main_meta21,
            R.drawable.ic_edit_meta21,
            "bg/bg_meta21.webp",
            "mask/mask_meta21.webp",
            1.21f,
            true
        )

        private val filterMeta22 = FilterData(
            "meta22",
            "",
            R.drawable.ic_main_meta22,
            R.drawable.ic_edit_meta22,
            "bg/bg_meta22.webp",
            "mask/mask_meta22.webp",
            1.21f,
            true
        )
        private val filterMeta23 = FilterData(
            "meta23",
            "",
            R.drawable.ic_main_meta23,
            R.drawable.ic_edit_meta23,
            "bg/bg_meta23.webp",
            "mask/mask_meta23.webp",
            1f,
            true
        )

        private val filterMeta24 = FilterData(
            "meta24",
            "",
            R.drawable.ic_main_meta24,
            R.drawable.ic_edit_meta24,
            "bg/bg_meta24.webp",
            "mask/mask_meta24.webp",
            1.21f,
            true
        )
        private val filterMeta25 = FilterData(
            "meta25",
            "",
            R.drawable.ic_main_meta25,
            R.drawable.ic_edit_meta25,
            "bg/bg_meta25.webp",
            "mask/mask_meta25.webp",
            1f,
            true
        )
        private val filterMeta26 = FilterData(
            "meta26",
            "",
            R.drawable.ic_main_meta26,
            R.drawable.ic_edit_meta26,
            "bg/bg_meta26.webp",
            "mask/mask_meta26.webp",
            1.21f,
            true
        )
        private val filterMeta27 = FilterData(
            "meta27",
            "",
            R.drawable.ic_main_meta27,
            R.drawable.ic_edit_meta27,
            "bg/bg_meta27.webp",
            "mask/mask_meta27.webp",
            1f,
            true
        )
        private val filterMeta28 = FilterData(
            "meta28",
            "",
            R.drawable.ic_main_meta28,
            R.drawable.ic_edit_meta28,
            "bg/bg_meta28.webp",
            "mask/mask_meta28.webp",
            1.21f,
            true
        )
        private val filterMeta29 = FilterData(
            "meta29",
            "",
            R.drawable.ic_main_meta29,
            R.drawable.ic_edit_meta29,
            "bg/bg_meta29.webp",
            "mask/mask_meta29.webp",
            1.21f,
            true
        )
        private val filterMeta30 = FilterData(
            "meta30",
            "",
            R.drawable.ic_main_meta30,
            R.drawable.ic_edit_meta30,
            "bg/bg_meta30.webp",
            "mask/mask_meta30.webp",
            1f,
            true
        )

        private val filterMeta31 = FilterData(
            "meta31",
            "",
            R.drawable.ic_main_meta31,
            R.drawable.ic_edit_meta31,
            "bg/bg_meta31.webp",
            "mask/mask_meta31.webp",
            1.21f,
            true
        )

        private val filterMeta32 = FilterData(
            "meta32",
            "",
            R.drawable.ic_main_meta32,
            R.drawable.ic_edit_meta32,
            "bg/bg_meta32.webp",
            "mask/mask_meta32.webp",
            1f,
            true
        )

        private val filterMeta33 = FilterData(
            "meta33",
            "",
            R.drawable.ic_main_meta33,
            R.drawable.ic_edit_meta33,
            "bg/bg_meta33.webp",
            "mask/mask_meta33.webp",
            1.21f,
            true
        )

        private val filterMeta34 = FilterData(
            "meta34",
            "",
            R.drawable.ic_main_meta34,
            R.drawable.ic_edit_meta34,
            "bg/bg_meta34.webp",
            "mask/mask_meta34.webp",
            1f,
            true
        )
        private val filterMeta35 = FilterData(
            "meta35",
            "",
            R.drawable.ic_main_meta35,
            R.drawable.ic_edit_meta35,
            "bg/bg_meta35.webp",
            "mask/mask_meta35.webp",
            1.21f,
            true
        )
        /**
         * meta36 closes the plain series. In all it sits at index 47, and meta2_1 follows it
         * directly at index 48.
         */
        private val filterMeta36 = FilterData(
            "meta36",
            "",
            R.drawable.ic_main_meta36,
            R.drawable.ic_edit_meta36,
            "bg/bg_meta36.webp",
            "mask/mask_meta36.webp",
            1f,
            true
        )
        /**
         * Opens the meta2_<n> series. Its id differs from "meta2" only by the suffix, so the two
         * are separate byName keys and a lookup needs the full id. From meta2_1 to meta2_19 the
         * ratio strictly alternates: 1.21f for odd n and 1f for even n.
         */
        private val filterMeta2_1 = FilterData(
            "meta2_1",
            "",
            R.drawable.ic_main_meta2_1,
            R.drawable.ic_edit_meta2_1,
            "bg/bg_meta2_1.webp",
            "mask/mask_meta2_1.webp",
            1.21f,
            true
        )

        private val filterMeta2_2 = FilterData(
            "meta2_2",
            "",
            R.drawable.ic_main_meta2_2,
            R.drawable.ic_edit_meta2_2,
            "bg/bg_meta2_2.webp",
            "mask/mask_meta2_2.webp",
            1f,
            true
        )

        private val filterMeta2_3 = FilterData(
            "meta2_3",
            "",
            R.drawable.ic_main_meta2_3,
            R.drawable.ic_edit_meta2_3,
            "bg/bg_meta2_3.webp",
            "mask/mask_meta2_3.webp",
            1.21f,
            true
        )

        private val filterMeta2_4 = FilterData(
            "meta2_4",
            "",
            R.drawable.ic_main_meta2_4,
            R.drawable.ic_edit_meta2_4,
            "bg/bg_meta2_4.webp",
            "mask/mask_meta2_4.webp",
            1f,
            true
        )
        private val filterMeta2_5 = FilterData(
            "meta2_5",
            "",
            R.drawable.ic_main_meta2_5,
            R.drawable.ic_edit_meta2_5,
            "bg/bg_meta2_5.webp",
            "mask/mask_meta2_5.webp",
            1.21f,
            true
        )
        private val filterMeta2_6 = FilterData(
            "meta2_6",
            "",
            R.drawable.ic_main_meta2_6,
            R.drawable.ic_edit_meta2_6,
            "bg/bg_meta2_6.webp",
            "mask/mask_meta2_6.webp",
            1f,
            true
        )

        private val filterMeta2_7 = FilterData(
            "meta2_7",
            "",
            R.drawable.ic_main_meta2_7,
            R.drawable.ic_edit_meta2_7,
            "bg/bg_meta2_7.webp",
            "mask/mask_meta2_7.webp",
            1.21f,
            true
        )
        private val filterMeta2_8 = FilterData(
            "meta2_8",
            "",
            R.drawable.ic_main_meta2_8,
            R.drawable.ic_edit_meta2_8,
            "bg/bg_meta2_8.webp",
            "mask/mask_meta2_8.webp",
            1f,
            true
        )

        private val filterMeta2_9 = FilterData(
            "meta2_9",
            "",
            R.drawable.ic_main_meta2_9,
            R.drawable.ic_edit_meta2_9,
            "bg/bg_meta2_9.webp",
            "mask/mask_meta2_9.webp",
            1.21f,
            true
        )
        private val filterMeta2_10 = FilterData(
            "meta2_10",
            "",
            R.drawable.ic_main_meta2_10,
            R.drawable.ic_edit_meta2_10,
            "bg/bg_meta2_10.webp",
            "mask/mask_meta2_10.webp",
            1f,
            true
        )
        private val filterMeta2_11 = FilterData(
            "meta2_11",
            "",
            R.drawable.ic_main_meta2_11,
            R.drawable.ic_edit_meta2_11,
            "bg/bg_meta2_11.webp",
            "mask/mask_meta2_11.webp",
            1.21f,
            true
        )
        private val filterMeta2_12 = FilterData(
            "meta2_12",
            "",
            R.drawable.ic_main_meta2_12,
            R.drawable.ic_edit_meta2_12,
            "bg/bg_meta2_12.webp",
            "mask/mask_meta2_12.webp",
            1f,
            true
        )

        private val filterMeta2_13 = FilterData(
            "meta2_13",
            "",
            R.drawable.ic_main_meta2_13,
            R.drawable.ic_edit_meta2_13,
            "bg/bg_meta2_13.webp",
            "mask/mask_meta2_13.webp",
            1.21f,
            true
        )
        private val filterMeta2_14 = FilterData(
            "meta2_14",
            "",
            R.drawable.ic_main_meta2_14,
            R.drawable.ic_edit_meta2_14,
            "bg/bg_meta2_14.webp",
            "mask/mask_meta2_14.webp",
            1f,
            true
        )
        private val filterMeta2_15 = FilterData(
            "meta2_15",
            "",
            R.drawable.ic_main_meta2_15,
            R.drawable.ic_edit_meta2_15,
            "bg/bg_meta2_15.webp",
            "mask/mask_meta2_15.webp",
            1.21f,
            true
        )
        private val filterMeta2_16 = FilterData(
            "meta2_16",
            "",
            R.drawable.ic_main_meta2_16,
            R.drawable.ic_edit_meta2_16,
            "bg/bg_meta2_16.webp",
            "mask/mask_meta2_16.webp",
            1f,
            true
        )

        private val filterMeta2_17 = FilterData(
            "meta2_17",
            "",
            R.drawable.ic_main_meta2_17,
            R.drawable.ic_edit_meta2_17,
            "bg/bg_meta2_17.webp",
            "mask/mask_meta2_17.webp",
            1.21f,
            true
        )

        private val filterMeta2_18 = FilterData(
            "meta2_18",
            "",
            R.drawable.ic_main_meta2_18,
            R.drawable.ic_edit_meta2_18,
            "bg/bg_meta2_18.webp",
            "mask/mask_meta2_18.webp",
            1f,
            true
        )
        /**
         * meta2_19 is the last entry before a gap in numbering. The next declared entry is
         * meta2_21.
         */
        private val filterMeta2_19 = FilterData(
            "meta2_19",
            "",
            R.drawable.ic_main_meta2_19,
            R.drawable.ic_edit_meta2_19,
            "bg/bg_meta2_19.webp",
            "mask/mask_meta2_19.webp",
            1.21f,
            true
        )
        /**
         * No meta2_20 is declared, so neither collection contains that id and byName["meta2_20"]
         * yields null. This entry keeps 1.21f, the same as meta2_19 before it. From here on the
         * meta2 series alternates again, with 1f on even numbers, through meta2_30.
         */
        private val filterMeta2_21 = FilterData(
            "meta2_21",
            "",
            R.drawable.ic_main_meta2_21,
            R.drawable.ic_edit_meta2_21,
            "bg/bg_meta2_21.webp",
            "mask/mask_meta2_21.webp",
            1.21f,
            true
        )
        private val filterMeta2_22 = FilterData(
            "meta2_22",
            "",
            R.drawable.ic_main_meta2_22,
            R.drawable.ic_edit_meta2_22,
            "bg/bg_meta2_22.webp",
            "mask/mask_meta2_22.webp",
            1f,
            true
        )

        /**
         * From meta2_23 through meta2_30, and in the four meta3_nor entries that follow, face3D is
         * false. Those twelve are the only entries with false, and all lists exactly these twelve
         * first, at indices 0 to 11.
         */
        private val filterMeta2_23 = FilterData(
            "meta2_23",
            "",
            R.drawable.ic_main_meta2_23,
            R.drawable.ic_edit_meta2_23,
            "bg/bg_meta2_23.webp",
            "mask/mask_meta2_23.webp",
            1.21f,
            false
        )

        private val filterMeta2_24 = FilterData(
            "meta2_24",
            "",
            R.drawable.ic_main_meta2_24,
            R.drawable.ic_edit_meta2_24,
            "bg/bg_meta2_24.webp",
            "mask/mask_meta2_24.webp",
            1f,
            false
        )

        private val filterMeta2_25 = FilterData(
            "meta2_25",
            "",
            R.drawable.ic_main_meta2_25,
            R.drawable.ic_edit_meta2_25,
            "bg/bg_meta2_25.webp",
            "mask/mask_meta2_25.webp",
            1.21f,
            false
        )

        private val filterMeta2_26 = FilterData(
            "meta2_26",
            "",
            R.drawable.ic_main_meta2_26,
            R.drawable.ic_edit_meta2_26,
            "bg/bg_meta2_26.webp",
            "mask/mask_meta2_26.webp",
            1f,
            false
        )

        private val filterMeta2_27 = FilterData(
            "meta2_27",
            "",
            R.drawable.ic_main_meta2_27,
            R.drawable.ic_edit_meta2_27,
            "bg/bg_meta2_27.webp",
            "mask/mask_meta2_27.webp",
            1.21f,
            false
        )

        private val filterMeta2_28 = FilterData(
            "meta2_28",
            "",
            R.drawable.ic_main_meta2_28,
            R.drawable.ic_edit_meta2_28,
            "bg/bg_meta2_28.webp",
            "mask/mask_meta2_28.webp",
            1f,
            false
        )

        private val filterMeta2_29 = FilterData(
            "meta2_29",
            "",
            R.drawable.ic_main_meta2_29,
            R.drawable.ic_edit_meta2_29,
            "bg/bg_meta2_29.webp",
            "mask/mask_meta2_29.webp",
            1.21f,
            false
        )

        /**
         * meta2_30 is the last of the meta2 series. In all it is index 7, and meta3_nor_1 comes
         * next at index 8.
         */
        private val filterMeta2_30 = FilterData(
            "meta2_30",
            "",
            R.drawable.ic_main_meta2_30,
            R.drawable.ic_edit_meta2_30,
            "bg/bg_meta2_30.webp",
            "mask/mask_meta2_30.webp",
            1f,
            false
        )
        /**
         * The property names drop the underscores (filterMeta3Nor1), but the id, both drawable
         * names and both paths keep the form "meta3_nor_1". The byName key must also use that
         * underscored form. These four ids never collide with meta3_1..meta3_4 because the strings
         * differ. Their ratios alternate 1.21f, 1f, 1.21f, 1f.
         */
        private val filterMeta3Nor1 = FilterData(
            "meta3_nor_1",
            "",
            R.drawable.ic_main_meta3_nor_1,
            R.drawable.ic_edit_meta3_nor_1,
            "bg/bg_meta3_nor_1.webp",
            "mask/mask_meta3_nor_1.webp",
            1.21f,
            false
        )
        private val filterMeta3Nor2 = FilterData(
            "meta3_nor_2",
            "",
            R.drawable.ic_main_meta3_nor_2,
            R.drawable.ic_edit_meta3_nor_2,
            "bg/bg_meta3_nor_2.webp",
            "mask/mask_meta3_nor_2.webp",
            1f,
            false
        )

        private val filterMeta3Nor3 = FilterData(
            "meta3_nor_3",
            "",
            R.drawable.ic_main_meta3_nor_3,
            R.drawable.ic_edit_meta3_nor_3,
            "bg/bg_meta3_nor_3.webp",
            "mask/mask_meta3_nor_3.webp",
            1.21f,
            false
        )
        /**
         * meta3_nor_4 is the twelfth and last face3D-false entry and sits at index 11 in all. In
         * byName it is followed by meta3_1, because the map keeps its own order.
         */
        private val filterMeta3Nor4 = FilterData(
            "meta3_nor_4",
            "",
            R.drawable.ic_main_meta3_nor_4,
            R.drawable.ic_edit_meta3_nor_4,
            "bg/bg_meta3_nor_4.webp",
            "mask/mask_meta3_nor_4.webp",
            1f,
            false
        )


        /**
         * Opens the meta3_<n> series of 38 entries. face3D is true again, and the ratio alternates
         * without exception: 1.21f for odd n and 1f for even n. For example, meta3_37 is 1.21f and
         * meta3_38 is 1f.
         */
        private val filterMeta3_1 = FilterData(
            "meta3_1",
            "",
            R.drawable.ic_main_meta3_1,
            R.drawable.ic_edit_meta3_1,
            "bg/bg_meta3_1.webp",
            "mask/mask_meta3_1.webp",
            1.21f,
            true
        )

        private val filterMeta3_2 = FilterData(
            "meta3_2",
            "",
            R.drawable.ic_main_meta3_2,
            R.drawable.ic_edit_meta3_2,
            "bg/bg_meta3_2.webp",
            "mask/mask_meta3_2.webp",
            1f,
            true
        )

        private val filterMeta3_3 = FilterData(
            "meta3_3",
            "",
            R.drawable.ic_main_meta3_3,
            R.drawable.ic_edit_meta3_3,
            "bg/bg_meta3_3.webp",
            "mask/mask_meta3_3.webp",
            1.21f,
            true
        )

        private val filterMeta3_4 = FilterData(
            "meta3_4",
            "",
            R.drawable.ic_main_meta3_4,
            R.drawable.ic_edit_meta3_4,
            "bg/bg_meta3_4.webp",
            "mask/mask_meta3_4.webp",
            1f,
            true
        )

        private val filterMeta3_5 = FilterData(
            "meta3_5",
            "",
            R.drawable.ic_main_meta3_5,
            R.drawable.ic_edit_meta3_5,
            "bg/bg_meta3_5.webp",
            "mask/mask_meta3_5.webp",
            1.21f,
            true
        )
        private val filterMeta3_6 = FilterData(
            "meta3_6",
            "",
            R.drawable.ic_main_meta3_6,
            R.drawable.ic_edit_meta3_6,
            "bg/bg_meta3_6.webp",
            "mask/mask_meta3_6.webp",
            1f,
            true
        )

        private val filterMeta3_7 = FilterData(
            "meta3_7",
            "",
            R.drawable.ic_main_meta3_7,
            R.drawable.ic_edit_meta3_7,
            "bg/bg_meta3_7.webp",
            "mask/mask_meta3_7.webp",
            1.21f,
            true
        )
        private val filterMeta3_8 = FilterData(
            "meta3_8",
            "",
            R.drawable.ic_main_meta3_8,
            R.drawable.ic_edit_meta3_8,
            "bg/bg_meta3_8.webp",
            "mask/mask_meta3_8.webp",
            1f,
            true
        )

        private val filterMeta3_9 = FilterData(
            "meta3_9",
            "",
            R.drawable.ic_main_meta3_9,
            R.drawable.ic_edit_meta3_9,
            "bg/bg_meta3_9.webp",
            "mask/mask_meta3_9.webp",
            1.21f,
            true
        )
        private val filterMeta3_10 = FilterData(
            "meta3_10",
            "",
            R.drawable.ic_main_meta3_10,
            R.drawable.ic_edit_meta3_10,
            "bg/bg_meta3_10.webp",
            "mask/mask_meta3_10.webp",
            1f,
            true
        )
        private val filterMeta3_11 = FilterData(
            "meta3_11",
            "",
            R.drawable.ic_main_meta3_11,
            R.drawable.ic_edit_meta3_11,
            "bg/bg_meta3_11.webp",
            "mask/mask_meta3_11.webp",
            1.21f,
            true
        )
        private val filterMeta3_12 = FilterData(
            "meta3_12",
            "",
            R.drawable.ic_main_meta3_12,
            R.drawable.ic_edit_meta3_12,
            "bg/bg_meta3_12.webp",
            "mask/mask_meta3_12.webp",
            1f,
            true
        )

        private val filterMeta3_13 = FilterData(
            "meta3_13",
            "",
            R.drawable.ic_main_meta3_13,
            R.drawable.ic_edit_meta3_13,
            "bg/bg_meta3_13.webp",
            "mask/mask_meta3_13.webp",
            1.21f,
            true
        )
        private val filterMeta3_14 = FilterData(
            "meta3_14",
            "",
            R.drawable.ic_main_meta3_14,
            R.drawable.ic_edit_meta3_14,
            "bg/bg_meta3_14.webp",
            "mask/mask_meta3_14.webp",
            1f,
            true
        )
        private val filterMeta3_15 = FilterData(
            "meta3_15",
            "",
            R.drawable.ic_main_meta3_15,
            R.drawable.ic_edit_meta3_15,
            "bg/bg_meta3_15.webp",
            "mask/mask_meta3_15.webp",
            1.21f,
            true
        )
        private val filterMeta3_16 = FilterData(
            "meta3_16",
            "",
            R.drawable.ic_main_meta3_16,
            R.drawable.ic_edit_meta3_16,
            "bg/bg_meta3_16.webp",
            "mask/mask_meta3_16.webp",
            1f,
            true
        )

        private val filterMeta3_17 = FilterData(
            "meta3_17",
            "",
            R.drawable.ic_main_meta3_17,
            R.drawable.ic_edit_meta3_17,
            "bg/bg_meta3_17.webp",
            "mask/mask_meta3_17.webp",
            1.21f,
            true
        )

        private val filterMeta3_18 = FilterData(
            "meta3_18",
            "",
            R.drawable.ic_main_meta3_18,
            R.drawable.ic_edit_meta3_18,
            "bg/bg_meta3_18.webp",
            "mask/mask_meta3_18.webp",
            1f,
            true
        )
        private val filterMeta3_19 = FilterData(
            "meta3_19",
            "",
            R.drawable.ic_main_meta3_19,
            R.drawable.ic_edit_meta3_19,
            "bg/bg_meta3_19.webp",
            "mask/mask_meta3_19.webp",
            1.21f,
            true
        )
        private val filterMeta3_20 = FilterData(
            "meta3_20",
            "",
            R.drawable.ic_main_meta3_20,
            R.drawable.ic_edit_meta3_20,
            "bg/bg_meta3_20.webp",
            "mask/mask_meta3_20.webp",
            1f,
            true
        )
        private val filterMeta3_21 = FilterData(
            "meta3_21",
            "",
            R.drawable.ic_main_meta3_21,
            R.drawable.ic_edit_meta3_21,
            "bg/bg_meta3_21.webp",
            "mask/mask_meta3_21.webp",
            1.21f,
            true
        )
        private val filterMeta3_22 = FilterData(
            "meta3_22",
            "",
            R.drawable.ic_main_meta3_22,
            R.drawable.ic_edit_meta3_22,
            "bg/bg_meta3_22.webp",
            "mask/mask_meta3_22.webp",
            1f,
            true
        )

        private val filterMeta3_23 = FilterData(
            "meta3_23",
            "",
            R.drawable.ic_main_meta3_23,
            R.drawable.ic_edit_meta3_23,
            "bg/bg_meta3_23.webp",
            "mask/mask_meta3_23.webp",
            1.21f,
            true
        )
        private val filterMeta3_24 = FilterData(
            "meta3_24",
            "",
            R.drawable.ic_main_meta3_24,
            R.drawable.ic_edit_meta3_24,
            "bg/bg_meta3_24.webp",
            "mask/mask_meta3_24.webp",
            1f,
            true
        )
        private val filterMeta3_25 = FilterData(
            "meta3_25",
            "",
            R.drawable.ic_main_meta3_25,
            R.drawable.ic_edit_meta3_25,
            "bg/bg_meta3_25.webp",
            "mask/mask_meta3_25.webp",
            1.21f,
            true
        )
        private val filterMeta3_26 = FilterData(
            "meta3_26",
            "",
            R.drawable.ic_main_meta3_26,
            R.drawable.ic_edit_meta3_26,
            "bg/bg_meta3_26.webp",
            "mask/mask_meta3_26.webp",
            1f,
            true
        )

        private val filterMeta3_27 = FilterData(
            "meta3_27",
            "",
            R.drawable.ic_main_meta3_27,
            R.drawable.ic_edit_meta3_27,
            "bg/bg_meta3_27.webp",
            "mask/mask_meta3_27.webp",
            1.21f,
            true
        )

        private val filterMeta3_28 = FilterData(
            "meta3_28",
            "",
            R.drawable.ic_main_meta3_28,
            R.drawable.ic_edit_meta3_28,
            "bg/bg_meta3_28.webp",
            "mask/mask_meta3_28.webp",
            1f,
            true
        )
        private val filterMeta3_29 = FilterData(
            "meta3_29",
            "",
            R.drawable.ic_main_meta3_29,
            R.drawable.ic_edit_meta3_29,
            "bg/bg_meta3_29.webp",
            "mask/mask_meta3_29.webp",
            1.21f,
            true
        )

        private val filterMeta3_30 = FilterData(
            "meta3_30",
            "",
            R.drawable.ic_main_meta3_30,
            R.drawable.ic_edit_meta3_30,
            "bg/bg_meta3_30.webp",
            "mask/mask_meta3_30.webp",
            1f,
            true
        )
        private val filterMeta3_31 = FilterData(
            "meta3_31",
            "",
            R.drawable.ic_main_meta3_31,
            R.drawable.ic_edit_meta3_31,
            "bg/bg_meta3_31.webp",
            "mask/mask_meta3_31.webp",
            1.21f,
            true
        )
        private val filterMeta3_32 = FilterData(
            "meta3_32",
            "",
            R.drawable.ic_main_meta3_32,
            R.drawable.ic_edit_meta3_32,
            "bg/bg_meta3_32.webp",
            "mask/mask_meta3_32.webp",
            1f,
            true
        )
        private val filterMeta3_33 = FilterData(
            "meta3_33",
            "",
            R.drawable.ic_main_meta3_33,
            R.drawable.ic_edit_meta3_33,
            "bg/bg_meta3_33.webp",
            "mask/mask_meta3_33.webp",
            1.21f,
            true
        )

        private val filterMeta3_34 = FilterData(
            "meta3_34",
            "",
            R.drawable.ic_main_meta3_34,
            R.drawable.ic_edit_meta3_34,
            "bg/bg_meta3_34.webp",
            "mask/mask_meta3_34.webp",
            1f,
            true
        )
        private val filterMeta3_35 = FilterData(
            "meta3_35",
            "",
            R.drawable.ic_main_meta3_35,
            R.drawable.ic_edit_meta3_35,
            "bg/bg_meta3_35.webp",
            "mask/mask_meta3_35.webp",
            1.21f,
            true
        )
        private val filterMeta3_36 = FilterData(
            "meta3_36",
            "",
            R.drawable.ic_main_meta3_36,
            R.drawable.ic_edit_meta3_36,
            "bg/bg_meta3_36.webp",
            "mask/mask_meta3_36.webp",
            1f,
            true
        )
        private val filterMeta3_37 = FilterData(
            "meta3_37",
            "",
            R.drawable.ic_main_meta3_37,
            R.drawable.ic_edit_meta3_37,
            "bg/bg_meta3_37.webp",
            "mask/mask_meta3_37.webp",
            1.21f,
            true
        )
        /**
         * Last declared entry. It is also the final element of all, at index 106, and the final
         * pair in byName.
         */
        private val filterMeta3_38 = FilterData(
            "meta3_38",
            "",
            R.drawable.ic_main_meta3_38,
            R.drawable.ic_edit_meta3_38,
            "bg/bg_meta3_38.webp",
            "mask/mask_meta3_38.webp",
            1f,
            true
        )

        @JvmField
        var all = listOf(
            filterMeta2_23,
            filterMeta2_24,
            filterMeta2_25,
            filterMeta2_26,
            filterMeta2_27,
            filterMeta2_28,
            filterMeta2_29,
            filterMeta2_30,
            filterMeta3Nor1,
            filterMeta3Nor2,
            filterMeta3Nor3,
            filterMeta3Nor4,

            filterMeta1,
            filterMeta2,
            filterMeta3,
            filterMeta4,
            filterMeta5,
            filterMeta6,
            filterMeta7,
            filterMeta8,
            filterMeta9,
            filterMeta10,
            filterMeta11,
            filterMeta12,
            filterMeta13,
            filterMeta14,
            filterMeta15,
            filterMeta16,
            filterMeta17,
            filterMeta18,
            filterMeta19,
            filterMeta20,
            filterMeta21,
            filterMeta22,
            filterMeta23,
            filterMeta24,
            filterMeta25,
            filterMeta26,
            filterMeta27,
            filterMeta28,
            filterMeta29,
            filterMeta30,
            filterMeta31,
            filterMeta32,
            filterMeta33,
            filterMeta34,
            filterMeta35,
            filterMeta36,
            filterMeta2_1,
            filterMeta2_2,
            filterMeta2_3,
            filterMeta2_4,
            filterMeta2_5,
            filterMeta2_6,
            filterMeta2_7,
            filterMeta2_8,
            filterMeta2_9,
            filterMeta2_10,
            filterMeta2_11,
            filterMeta2_12,
            filterMeta2_13,
            filterMeta2_14,
            filterMeta2_15,
            filterMeta2_16,
            filterMeta2_17,
            filterMeta2_18,
            filterMeta2_19,
            filterMeta2_21,
            filterMeta2_22,
            filterMeta3_1,
            filterMeta3_2,
            filterMeta3_3,
            filterMeta3_4,
            filterMeta3_5,
            filterMeta3_6,
            filterMeta3_7,
            filterMeta3_8,
            filterMeta3_9,
            filterMeta3_10,
            filterMeta3_11,
            filterMeta3_12,
            filterMeta3_13,
            filterMeta3_14,
            filterMeta3_15,
            filterMeta3_16,
            filterMeta3_17,
            filterMeta3_18,
            filterMeta3_19,
            filterMeta3_20,
            filterMeta3_21,
            filterMeta3_22,
            filterMeta3_23,
            filterMeta3_24,
            filterMeta3_25,
            filterMeta3_26,
            filterMeta3_27,
            filterMeta3_28,
            filterMeta3_29,
            filterMeta3_30,
            filterMeta3_31,
            filterMeta3_32,
            filterMeta3_33,
            filterMeta3_34,
            filterMeta3_35,
            filterMeta3_36,
            filterMeta3_37,
            filterMeta3_38,
        )

        @JvmField
        val byName = mapOf(
            "meta1" to filterMeta1,
            "meta2" to filterMeta2,
            "meta3" to filterMeta3,
            "meta4" to filterMeta4,
            "meta5" to filterMeta5,
            "meta6" to filterMeta6,
            "meta7" to filterMeta7,
            "meta8" to filterMeta8,
            "meta9" to filterMeta9,
            "meta10" to filterMeta10,
            "meta11" to filterMeta11,
            "meta12" to filterMeta12,
            "meta13" to filterMeta13,
            "meta14" to filterMeta14,
            "meta15" to filterMeta15,
            "meta16" to filterMeta16,
            "meta17" to filterMeta17,
            "meta18" to filterMeta18,
            "meta19" to filterMeta19,
            "meta20" to filterMeta20,
            "meta21" to filterMeta21,
            "meta22" to filterMeta22,
            "meta23" to filterMeta23,
            "meta24" to filterMeta24,
            "meta25" to filterMeta25,
            "meta26" to filterMeta26,
            "meta27" to filterMeta27,
            "meta28" to filterMeta28,
            "meta29" to filterMeta29,
            "meta30" to filterMeta30,
            "meta31" to filterMeta31,
            "meta32" to filterMeta32,
            "meta33" to filterMeta33,
            "meta34" to filterMeta34,
            "meta35" to filterMeta35,
            "meta36" to filterMeta36,
            "meta2_1" to filterMeta2_1,
            "meta2_2" to filterMeta2_2,
            "meta2_3" to filterMeta2_3,
            "meta2_4" to filterMeta2_4,
            "meta2_5" to filterMeta2_5,
            "meta2_6" to filterMeta2_6,
            "meta2_7" to filterMeta2_7,
            "meta2_8" to filterMeta2_8,
            "meta2_9" to filterMeta2_9,
            "meta2_10" to filterMeta2_10,
            "meta2_11" to filterMeta2_11,
            "meta2_12" to filterMeta2_12,
            "meta2_13" to filterMeta2_13,
            "meta2_14" to filterMeta2_14,
            "meta2_15" to filterMeta2_15,
            "meta2_16" to filterMeta2_16,
            "meta2_17" to filterMeta2_17,
            "meta2_18" to filterMeta2_18,
            "meta2_19" to filterMeta2_19,
            "meta2_21" to filterMeta2_21,
            "meta2_22" to filterMeta2_22,
            "meta2_23" to filterMeta2_23,
            "meta2_24" to filterMeta2_24,
            "meta2_25" to filterMeta2_25,
            "meta2_26" to filterMeta2_26,
            "meta2_27" to filterMeta2_27,
            "meta2_28" to filterMeta2_28,
            "meta2_29" to filterMeta2_29,
            "meta2_30" to filterMeta2_30,
            "meta3_nor_1" to filterMeta3Nor1,
            "meta3_nor_2" to filterMeta3Nor2,
            "meta3_nor_3" to filterMeta3Nor3,
            "meta3_nor_4" to filterMeta3Nor4,
            "meta3_1" to filterMeta3_1,
            "meta3_2" to filterMeta3_2,
            "meta3_3" to filterMeta3_3,
            "meta3_4" to filterMeta3_4,
            "meta3_5" to filterMeta3_5,
            "meta3_6" to filterMeta3_6,
            "meta3_7" to filterMeta3_7,
            "meta3_8" to filterMeta3_8,
            "meta3_9" to filterMeta3_9,
            "meta3_10" to filterMeta3_10,
            "meta3_11" to filterMeta3_11,
            "meta3_12" to filterMeta3_12,
            "meta3_13" to filterMeta3_13,
            "meta3_14" to filterMeta3_14,
            "meta3_15" to filterMeta3_15,
            "meta3_16" to filterMeta3_16,
            "meta3_17" to filterMeta3_17,
            "meta3_18" to filterMeta3_18,
            "meta3_19" to filterMeta3_19,
            "meta3_20" to filterMeta3_20,
            "meta3_21" to filterMeta3_21,
            "meta3_22" to filterMeta3_22,
            "meta3_23" to filterMeta3_23,
            "meta3_24" to filterMeta3_24,
            "meta3_25" to filterMeta3_25,
            "meta3_26" to filterMeta3_26,
            "meta3_27" to filterMeta3_27,
            "meta3_28" to filterMeta3_28,
            "meta3_29" to filterMeta3_29,
            "meta3_30" to filterMeta3_30,
            "meta3_31" to filterMeta3_31,
            "meta3_32" to filterMeta3_32,
            "meta3_33" to filterMeta3_33,
            "meta3_34" to filterMeta3_34,
            "meta3_35" to filterMeta3_35,
            "meta3_36" to filterMeta3_36,
            "meta3_37" to filterMeta3_37,
            "meta3_38" to filterMeta3_38
        )


    }

    /**
     * Compares field by field and returns false at the first mismatch. Two distinct instances with
     * identical values are equal, so a copy built with the same arguments equals the catalogue
     * entry it copies.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all eight comparisons when an instance is compared with
        // itself. This is the usual case when looking up one of the shared catalogue objects.
        if (this === other) return true
        // The is check returns false for null and for any other type. The class is final by Kotlin
        // default, so no subclass instance can reach the field comparisons.
        if (other !is FilterData) return false

        // String != in Kotlin calls equals, so ids are compared by content. Two instances with the
        // same id but any other field different are still unequal.
        if (filterId != other.filterId) return false
        if (filterName != other.filterName) return false
        // The drawable ids are plain Ints, so two presets that share an icon but differ elsewhere
        // are still told apart by the other comparisons.
        if (mainIcon != other.mainIcon) return false
        if (editIcon != other.editIcon) return false
        if (bgAssets != other.bgAssets) return false
        if (maskAssets != other.maskAssets) return false
        // Float compareTo follows Float.compare. NaN counts as equal to NaN, and 0.0f differs from
        // -0.0f, unlike ==. These are the same rules as the bit-based Float.hashCode used below,
        // so two instances that compare equal also get equal hashes.
        if (hwRatio.compareTo(other.hwRatio) != 0) return false
        if (face3D != other.face3D) return false

        // Reached only when all eight properties match. Every catalogue id is unique, so no two
        // catalogue entries are equal to each other.
        return true
    }

    /**
     * Combines the same eight properties, in the same order as equals, with the usual
     * multiply-by-31 step. Int arithmetic wraps silently on overflow, which leaves the result well
     * defined. Because the inputs are the current var values, the hash follows any later mutation.
     */
    override fun hashCode(): Int {
        // The id seeds the hash. Two presets that differ only in id still get different hashes in
        // most cases.
        var result = filterId.hashCode()
        result = 31 * result + filterName.hashCode()
        // Int.hashCode returns the value itself, so each drawable id feeds in unchanged. For a
        // running result r, the step gives 31·r + id.
        result = 31 * result + mainIcon.hashCode()
        result = 31 * result + editIcon.hashCode()
        result = 31 * result + bgAssets.hashCode()
        result = 31 * result + maskAssets.hashCode()
        // Float.hashCode is derived from the float's bit pattern. 1.21f and 1f therefore
        // contribute different amounts, and this stays consistent with the compareTo test in
        // equals.
        result = 31 * result + hwRatio.hashCode()
        // The flag adds 1 or 0. For example, a running value of 10 becomes 311 when face3D is true
        // and 310 when it is false.
        result = 31 * result + if (face3D) 1 else 0
        return result
    }

    /**
     * Builds a one-line text form from all eight properties. The id and name appear under the
     * labels id and name. Each catalogue entry has an empty name, so the text shows "name=," with
     * nothing between.
     */
    override fun toString(): String {
        // The ratios print as Kotlin formats floats: 1.21f appears as 1.21 and 1f as 1.0. The
        // drawable ids print as plain integers, not as resource names.
        return "FilterData(id=$filterId, name=$filterName, mainIcon=$mainIcon, editIcon=$editIcon, bgAssets=$bgAssets, maskAssets=$maskAssets, hwRation=$hwRatio, face3D=$face3D)"
    }

}
