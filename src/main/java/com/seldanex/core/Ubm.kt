package com.seldanex.core

import com.google.common.annotations.VisibleForTesting
import com.seldanex.core.block.UbBlock
import com.seldanex.core.block.option.UbOption
import com.seldanex.core.block.option.UbOptionPublisher
import com.seldanex.core.block.option.UbOptionUser
import com.seldanex.core.config.UbAppConfig
import com.seldanex.core.exception.UbmException
import com.seldanex.core.util.UbUtil
import com.seldanex.core.util.base64.UbBase64
import com.seldanex.core.util.log.UbLog

/**
 * UBM library's control center.
 * 모든 Block객체를 등록하고 UbOptionUser에 UbOption을 전달한다.
 * Grouping Ub Block.
 */
object Ubm {

    //TODO : setting to log by UbLog
    private val mBlockMap  = HashMap<Class<out UbBlock>, UbBlock>()

    @get:Synchronized
    val afterAddBlocksList = arrayListOf<UbBlock>()

    val util = UbUtil
    @JvmStatic
    val log : UbLog get() = getBlock(UbLog::class.java)
    /**
     * Each access looks the block up again and throws NoSuchBlock if it is absent.
     */
    val conf : UbAppConfig get() = getBlock(UbAppConfig::class.java)
    val base64 : UbBase64 get() = getBlock(UbBase64::class.java)

    /**
     * Existing users get this block's options before it is added, and it gets existing publishers'
     * options, so a block never feeds itself. Logging is skipped until UbLog is registered.
     */
    fun registerBlock(block : UbBlock) {
        //block 타입을 검사함
        checkUbBlockType(block)
        //mBlockMap 동기화하여 block 추가 진행함
        synchronized(mBlockMap) {
            //Block 옵션 제공자 설정
            if (block is UbOptionPublisher) {
                //옵션 제공자로서 역할을 하여 옵션 제공
                publishOptions(block.options, mBlockMap)
            }

            //Block 옵션 사용자 설정
            if (block is UbOptionUser<*>) {
                //기 등록된 옵션 제공자 확인하여 옵션 제공
                @Suppress("UNCHECKED_CAST")
                mBlockMap
                    .values
                    .filterIsInstance<UbOptionPublisher>()
                    .forEach { publishOption(it.options, block as UbOptionUser<UbOption>) }
            }

            //맵에 추가 (Block의 타입을 키값으로하여 인스턴스 매핑)
            add(mBlockMap, block)

            //add 할때마다 로그 출력
            try { log.v("New Block\n${block.javaClass.name} ") }
            catch (ignore : UbmException.NoSuchBlock) { /** UbLog not registered */ }
        }
    }

    @VisibleForTesting
    fun unregisterBlock(block : UbBlock) {
        //존재할때 삭제함
        if (mBlockMap.keys.contains(block.type)) mBlockMap.remove(block.type)
    }

    @VisibleForTesting
    fun unregisterAllBlocks() = mBlockMap.clear()

    //block 타입을 검사함. 클래스<블락>을 제외한 나머지 블락 타입은 비허용
    private fun checkUbBlockType(block : UbBlock) {
        // The key must be a concrete subtype, since lookups use the exact class.
        if (block.type == UbBlock::class.java) throw UbmException.WrongBlock(block)
    }

    //block 추가
    //추가시에는 덮어씌운다.
    private fun add(blockMap : HashMap<Class<out UbBlock>, UbBlock>, block: UbBlock) {
        // A second block of the same type replaces the first; one instance per type.
        blockMap[block.type] = block
    }

    /**
     * Type으로 block 클래스를 결정하여 등록된 해당 객체를 반환함
     *
     * @throws UbmException.NoSuchBlock Can't found in registered block.
     * @see registerBlock
     */
    @Suppress("UNCHECKED_CAST")
    infix fun <T : UbBlock> getBlock(block: Class<out T>) : T {
        // Exact-key lookup: a block is not found through a supertype of its type.
        mBlockMap[block]?.let { return it as T }
        throw UbmException.NoSuchBlock(block)
    }

    private fun publishOptions(options : List<UbOption>, blockMap: HashMap<Class<out UbBlock>, UbBlock>) {
        options.forEach { option ->
            blockMap
                .values
                .filterIsInstance<UbOptionUser<UbOption>>()
                .forEach { optionUser -> if (checkTarget(option, optionUser)) { optionUser.attachOption(option) } }
        }
    }

    private fun publishOption(options : List<UbOption>, optionUser : UbOptionUser<UbOption>) {
        options.forEach { option ->
            if (checkTarget(option , optionUser)) { optionUser.attachOption(option) }
        }
    }

    private fun checkTarget(option : UbOption, optionUser : UbOptionUser<*>) : Boolean {
        // Only interfaces declared directly on the option's class are scanned, not its
        // superclass's.
        return isSubOption(option.javaClass.interfaces, optionUser.optionType)
    }

    /**
     * Walks superinterfaces recursively, stopping at a level that lists only UbOption.
     */
    private fun isSubOption(options : Array<Class<*>>, target: Class<out UbOption>) : Boolean {
        return when {
            options.contains(target) -> true
            options.contains(UbOption::class.java) && options.size == 1 -> false
            else -> options.any { isSubOption(it.interfaces, target) }
        }
    }

    fun getAllBlockLists() : String {
        // Sorted for stable output; an empty map gives an empty string.
        return mBlockMap.values.sortedBy { it.javaClass.name }.joinToString("\n") { it.javaClass.name }
    }

    fun addExtraBlocks(blocks : List<UbBlock>) {
        if (blocks.size > 0) {
            afterAddBlocksList.addAll(blocks)
            // Blocks are always kept in the list but are registered now only if some block is
            // already registered.
            if (mBlockMap.size > 0) blocks.forEach { registerBlock(it) }
        }
    }
}
