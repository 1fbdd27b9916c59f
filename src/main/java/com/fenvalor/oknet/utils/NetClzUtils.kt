package com.fenvalor.oknet.utils

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 类型工具
 */
class NetClzUtils {
    companion object {
        /**
         * The class behind a type: List<String> gives List, String[] gives the array class, a type
         * variable gives Object, a wildcard its upper bound's class.
         */
        fun getRawType(type: Type?): Class<*>? {
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> type.rawType as Class<*>
                is GenericArrayType -> getRawType(type.genericComponentType)?.let { java.lang.reflect.Array.newInstance(it, 0).javaClass }
                is TypeVariable<*> -> Any::class.java
                is WildcardType -> getRawType(type.upperBounds[0])
                else -> null
            }
        }

        /**
         * Type argument i, a wildcard replaced by its upper bound: for List<? extends Number>, index
         * 0 gives Number.
         */
        fun getParameterUpperBound(i: Int, type: ParameterizedType?): Type? {
            val argument = type?.actualTypeArguments?.getOrNull(i) ?: return null
            return if (argument is WildcardType) argument.upperBounds[0] else argument
        }
    }
}
