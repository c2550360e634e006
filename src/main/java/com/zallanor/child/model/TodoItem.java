/*
 * Holds one to-do entry: a nullable database row id, a numeric id and the task text. The
 * no-argument constructor leaves them null, 0 and null, to be filled through the setters. toString
 * prints all three fields.
 */
package com.zallanor.child.model;

public class TodoItem {
	private Long todoDatabaseUID;

	private int todoUID;

	private String todoTask;

	public TodoItem() {

	}

	public TodoItem(Long todoDatabaseUID, int todoUID, String todoTask) {
		this.todoDatabaseUID = todoDatabaseUID;
		this.todoUID = todoUID;
		this.todoTask = todoTask;
	}

	public Long getTodoDatabaseUID() {
		return todoDatabaseUID;
	}

	public void setTodoDatabaseUID(Long todoDatabaseUID) {
		this.todoDatabaseUID = todoDatabaseUID;
	}

	public int getTodoUID() {
		return todoUID;
	}

	public void setTodoUID(int todoUID) {
		this.todoUID = todoUID;
	}

	public String getTodoTask() {
		return todoTask;
	}

	public void setTodoTask(String todoTask) {
		this.todoTask = todoTask;
	}

	@Override
	public String toString() {
		return "TodoItem [todoDatabaseUID=" + todoDatabaseUID + ", todoUID="
				+ todoUID + ", todoTask=" + todoTask + "]";
	}
}
