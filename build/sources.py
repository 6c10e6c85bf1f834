#!/usr/bin/env python3
"""Lays out the sources for the two compile steps, as hard links in target/src/{base,core}.

base: com/obmenix/base/** and the top-level files of com/obmenix/ma/android/actions (module "base_release"),
      plus stubs/ (replacements for libraries that can't be had).
core: everything else under src/main/java (module "core_memphis311Release").
Files listed in build/excluded.txt (paths below src/main/java, one a line, '#' comments) are left out:
they need classes or resources that are still missing.
"""
import os, shutil

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
excluded = set()
if os.path.exists('build/excluded.txt'):
    for line in open('build/excluded.txt'):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
shutil.rmtree('target/src', ignore_errors=True)


def part(rel):
    if rel.startswith('com/obmenix/base/'):
        return 'base'
    if os.path.dirname(rel) == 'com/obmenix/ma/android/actions':
        return 'base'
    return 'core'


def place(src, dest):
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.link(src, dest)


for top, target in (('src/main/java', None), ('stubs', 'base')):
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            src = os.path.join(d, f)
            rel = os.path.relpath(src, top)
            if top == 'src/main/java' and rel in excluded:
                continue
            place(src, os.path.join('target/src', target or part(rel), rel))
