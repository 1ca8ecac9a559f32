package tools.time;

/**
 * 报修页只留有它的一个字段，时间用 tools.DateTimeUtils 选取；这里没有别的成员被调用
 */
public class CustomTimePicker {
}
