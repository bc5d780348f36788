package da

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeCheckerState
import org.jetbrains.kotlin.types.TypeSubstitutor
import org.jetbrains.kotlin.types.Variance
import org.jetbrains.kotlin.types.checker.ClassicTypeSystemContext
import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import org.jetbrains.kotlin.types.model.SimpleTypeMarker

class a_2(
    @JvmField val a: ClassicTypeSystemContext,
    @JvmField val b: TypeSubstitutor
) : TypeCheckerState.SupertypesPolicy.DoCustomTransform() {
    override fun transformType(state: TypeCheckerState, type: KotlinTypeMarker): SimpleTypeMarker {
        // The r result is cast to h0_2; any other type throws ClassCastException.
        val result = with(a) { type.lowerBoundIfFlexible() } as KotlinType
        val projection = b.safeSubstitute(result, Variance.INVARIANT)
        // Throws if a returns null.
        return with(a) { projection.asRigidType() }!!
    }
}
