/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package service

class ServiceException(message: String) : RuntimeException(message)
