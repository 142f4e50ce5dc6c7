package com.lorvetro.evop.framework.carmanage.data;

/**
 * A car fault log row: the carAccidentLog array of carLog/queryFaultLog. Its fields are those of an operate
 * log row.
 */
public class AccidentLogInfo extends LogInfo {
}
