/*
 * Marker type bounding the result delivered to success callbacks.
 */
package com.seldanex.core.usecase

interface UsecaseResult
