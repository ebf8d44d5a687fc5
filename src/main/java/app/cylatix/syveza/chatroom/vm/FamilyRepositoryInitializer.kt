/*
 * A zero-argument function object that constructs a fresh FamilyRepository on every invoke.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.FamilyRepository

internal object FamilyRepositoryInitializer : () -> FamilyRepository {
    override fun invoke(): FamilyRepository {
        return FamilyRepository()
    }
}
