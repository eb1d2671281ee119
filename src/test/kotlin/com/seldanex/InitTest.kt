/*
 * Tests the initializer block, which runs every option delivered to it and reports one result. It
 * also covers a use case whose sync condition holds back a success. Each test registers the
 * initializer and then a publisher, whose options reach the initializer through the registry. The
 * ran list records the order in which options ran, and results records each callback.
 */
package com.seldanex

import com.seldanex.common.init.UbInitializer
import com.seldanex.common.init.UbInitializerImpl
import com.seldanex.core.Ubm
import com.seldanex.core.usecase.BaseUsecase
import com.seldanex.core.usecase.None
import com.seldanex.core.usecase.SyncEndCondition
import com.seldanex.core.usecase.UsecaseError
import com.seldanex.core.usecase.UsecaseResult
import com.seldanex.core.util.log.UbLogImpl
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

class InitTest {

    private val ran = mutableListOf<String>()
    private val results = mutableListOf<String?>()

    @BeforeTest
    fun reset() {
        Ubm.unregisterAllBlocks()
        Ubm.registerBlock(UbLogImpl())
        Ubm.registerBlock(UbInitializerImpl())
    }

    /**
     * Fetches the initializer through the registry, so it acts on the options the registered
     * publisher delivered.
     */
    private fun initialize() =
        Ubm.getBlock(UbInitializer::class.java).initialize({ results += "success" }, { results += it })

    @Test
    fun initializerRunsEveryOptionAndSucceedsOnce() {
        Ubm.registerBlock(publisher(initOption("a", ran), initOption("b", ran)))
        initialize()
        // Both options run in the order they were published, and success is reported exactly once.
        assertEquals(listOf("a", "b"), ran)
        assertEquals(listOf<String?>("success"), results)
    }

    @Test
    fun failurePassesTheOptionMessageOnce() {
        Ubm.registerBlock(publisher(initOption("a", ran, "no network"), initOption("b", ran, "no disk"), initOption("c", ran)))
        initialize()
        // Failing options don't stop the rest: all three still run.
        assertEquals(listOf("a", "b", "c"), ran)
        // Only the first failure's message arrives ("no network" and not "no disk"), and no
        // success is reported.
        assertEquals(listOf<String?>("no network"), results)
    }

    @Test
    fun runOnceSuccessBlockedBySyncConditionKeepsItsRun() {
        val usecase = object : BaseUsecase<None, UsecaseResult>() {
            var ready = false
            init {
                // isDone and isSuccess follow ready, which is false until execute sets it.
                syncCondition = object : SyncEndCondition {
                    override fun isDone() = ready
                    override fun isSuccess() = ready
                    override fun isFail() = true
                }
            }
            override fun execute(param: None, success: (UsecaseResult) -> Unit, fail: (UsecaseError) -> Unit) {
                // Called while ready is still false.
                success(object : UsecaseResult {})
                ready = true
                // Called after ready is true.
                success(object : UsecaseResult {})
            }
        }
        // The last argument true asks for run-once delivery.
        usecase.execute(None(), { results += "success" }, { results += it.errorMessage }, true)
        // Exactly one success arrives, although execute called success twice, once before the
        // condition was met and once after.
        assertEquals(listOf<String?>("success"), results)
    }
}
