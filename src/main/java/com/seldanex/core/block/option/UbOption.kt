/*
 * Empty marker interface that bounds the option types UbOptionUser can accept.
 */
package com.seldanex.core.block.option

interface UbOption {

}
