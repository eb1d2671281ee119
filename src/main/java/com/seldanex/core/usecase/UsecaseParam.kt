/*
 * Marker type bounding the parameter that every Usecase accepts.
 */
package com.seldanex.core.usecase

interface UsecaseParam
