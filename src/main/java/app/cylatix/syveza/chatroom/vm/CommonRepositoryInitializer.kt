/*
 * A zero-argument function object returning CommonRepository.getInstance() rather than
 * constructing a repository per call.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.mvvm.repository.CommonRepository

internal object CommonRepositoryInitializer : () -> CommonRepository {
    override fun invoke(): CommonRepository {
        return CommonRepository.getInstance()
    }
}
