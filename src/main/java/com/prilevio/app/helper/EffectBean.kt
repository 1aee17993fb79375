package com.prilevio.app.helper

import androidx.annotation.Keep

@Keep
class EffectBean(
    var effect: Int = -1,
    var effectType: Int = 0,
    var effectName: String? = null,
    var effectList: ArrayList<EffectBean>? = null,
    var param1: Int = 0,
    var param2: Int = 0,
    var effectLogo: Int = 0,
    var id: Int = 0,
) {
    /**
     * Java callers' form of Kotlin's defaults constructor: a set bit of mask takes that parameter's
     * default; only effect (-1) differs from the zero value the callers pass.
     */
    constructor(effect: Int, effectType: Int, effectName: String?, effectList: ArrayList<EffectBean>?, param1: Int,
                param2: Int, effectLogo: Int, id: Int, mask: Int, marker: Any?) :
            this(if (mask and 1 != 0) -1 else effect, effectType, effectName, effectList, param1, param2, effectLogo, id)

    /**
     * Kotlin marks the backing field transient, so serializers that honour the modifier drop the
     * selection state.
     */
    @Transient
    var isSelected: Boolean = false

    /**
     * Equality and hashing use only id. Beans with the same id but different names or params are
     * equal, and sets or maps keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is EffectBean && other.id == this.id
    }

    override fun hashCode(): Int {
        return id
    }

    companion object {
        const val TYPE_AUDIO_EFFECT_PRESET: Int = 1
        const val TYPE_VOICE_BEAUTIFIER_PRESET: Int = 2
        const val TYPE_VOICE_CONVERSION_PRESET: Int = 3


        /**
         * The special items use negative ids so they cannot collide with ordinary non-negative
         * ids.
         */
        const val ITEM_CUSTOM_ID: Int = -1
        const val ITEM_NONE_ID: Int = -2
    }
}
