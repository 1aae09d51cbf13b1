package api

/**
 * Where HdBaseViewModel.call posts a failure: ERROR and ALL post it, NONE posts nothing.
 */
enum class ErrorUiHandler {
    ERROR,
    ALL,
    NONE,
}
