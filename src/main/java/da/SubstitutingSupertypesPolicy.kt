/*
 * Supplies a supertype transform for the type checker: each type passed in is reduced to its lower
 * bound if flexible, run through the substitutor in invariant position, and returned as a rigid
 * simple type.
 */
package da

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeCheckerState
import org.jetbrains.kotlin.types.TypeSubstitutor
import org.jetbrains.kotlin.types.Variance
import org.jetbrains.kotlin.types.checker.ClassicTypeSystemContext
import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import org.jetbrains.kotlin.types.model.SimpleTypeMarker

class SubstitutingSupertypesPolicy(
    @JvmField val context: ClassicTypeSystemContext,
    @JvmField val substitutor: TypeSubstitutor
) : TypeCheckerState.SupertypesPolicy.DoCustomTransform() {
    override fun transformType(state: TypeCheckerState, type: KotlinTypeMarker): SimpleTypeMarker {
        // The lower bound is cast to KotlinType; any other type throws ClassCastException.
        val result = with(context) { type.lowerBoundIfFlexible() } as KotlinType
        // safeSubstitute applies the substitutor's mapping to the type parameters appearing in the
        // lower bound.
        val projection = substitutor.safeSubstitute(result, Variance.INVARIANT)
        // Throws if asRigidType returns null.
        return with(context) { projection.asRigidType() }!!
    }
}
